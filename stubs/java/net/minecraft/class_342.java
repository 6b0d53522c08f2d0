// Stand-in for Minecraft's TextFieldWidget: a one-line text box. While focused and visible, typed
// characters are added (up to the maximum length) and Backspace removes the last; each edit tells
// the changed listener.
package net.minecraft;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

public class class_342 {
    public boolean field_22764 = true;
    private final class_327 font;
    private int x;
    private int y;
    private int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;
    private Consumer<String> listener;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            setTextAndNotify(text.substring(0, maxLength));
        }
    }

    public void method_1852(String value) {
        setTextAndNotify(value.length() > maxLength ? value.substring(0, maxLength) : value);
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    public String method_1882() {
        return text;
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public boolean method_25370() {
        return focused;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    boolean contains(double mouseX, double mouseY) {
        return field_22764 && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * Characters are always appended at the end, with no cursor and no character filter, unlike
     * Minecraft, which inserts at the cursor.
     */
    boolean charTyped(char c) {
        if (!field_22764 || !focused || text.length() >= maxLength) {
            return false;
        }
        setTextAndNotify(text + c);
        return true;
    }

    /**
     * Only Backspace is handled here, whereas Minecraft's text field also handles Delete, the
     * arrow keys, Home and End, selection, copy and paste.
     */
    boolean keyPressed(int key) {
        if (!field_22764 || !focused || key != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) {
            return false;
        }
        setTextAndNotify(text.substring(0, text.length() - 1));
        return true;
    }

    void render(class_332 context) {
        if (!field_22764) {
            return;
        }
        context.method_25294(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        context.method_25303(font, text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }

    private void setTextAndNotify(String value) {
        text = value;
        if (listener != null) {
            listener.accept(value);
        }
    }
}
