// Stand-in for Minecraft's TextRenderer: measures text in the default font's pixel widths and
// draws world text into a VertexConsumerProvider.
package net.minecraft;

import org.joml.Matrix4f;

public class class_327 {
    public int method_1727(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += charWidth(text.charAt(i));
        }
        return width;
    }

    public int method_30880(class_5481 text) {
        return method_1727(text.text());
    }

    public void method_22942(class_5481 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 consumers, class_6415 layer, int backgroundColor, int light) {
        // Shadow, layer and light are ignored here; Minecraft uses them when drawing.
        consumers.addLabel(text.text(), x, y, color, backgroundColor, matrix);
    }

    /** Glyph advance in pixels, one pixel of spacing included. */
    private static int charWidth(char c) {
        if ("i!.,:;|'".indexOf(c) >= 0) {
            return 2;
        }
        if (c == 'l' || c == '`') {
            return 3;
        }
        if ("tI[] ".indexOf(c) >= 0) {
            return 4;
        }
        if ("fk<>(){}\"*".indexOf(c) >= 0) {
            return 5;
        }
        return c == '@' || c == '~' ? 7 : 6;
    }

    public enum class_6415 {
        field_33993,
        field_33994
    }
}
