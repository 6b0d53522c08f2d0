// Stand-in for Minecraft's PlainTextContent and its Literal record.
package net.minecraft;

public interface class_8828 extends class_7417 {
    static class_8828 method_54232(String text) {
        return new class_2585(text);
    }

    record class_2585(String comp_737) implements class_8828 {
        @Override
        public String plainText() {
            return comp_737;
        }
    }
}
