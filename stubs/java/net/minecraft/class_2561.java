// Stand-in for Minecraft's Text: a content, a style and sibling texts appended after it.
package net.minecraft;

import java.util.List;

public interface class_2561 {
    class_7417 method_10851();

    class_2583 method_10866();

    List<class_2561> method_10855();

    static class_5250 method_43470(String text) {
        return class_5250.method_43477(class_8828.method_54232(text));
    }

    /** The plain text of the whole tree: this content, then each sibling's text in turn. */
    default String getString() {
        StringBuilder out = new StringBuilder(method_10851().plainText());
        for (class_2561 sibling : method_10855()) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    default class_5481 method_30937() {
        return new class_5481(getString());
    }
}
