// Stand-in for Minecraft's Screen: size, children (text boxes) and the default input handling.
// A click focuses the child under the mouse; keys and typed characters go to the focused child;
// ESC closes the screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_342> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Called by the client each time it shows this screen. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    /**
     * Only the child text boxes are drawn here, whereas Minecraft's Screen draws its background
     * first.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_342 child : children) {
            child.render(context);
        }
    }

    public boolean method_25402(class_11909 click, boolean doubleClick) {
        for (class_342 child : children) {
            if (child.contains(click.comp_4798(), click.comp_4799())) {
                for (class_342 other : children) {
                    other.method_25365(other == child);
                }
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        return false;
    }

    public boolean method_25406(class_11909 click) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public boolean method_25404(class_11908 input) {
        // ESC always closes the screen here, whereas Minecraft closes it only when method_25421
        // returns true.
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        for (class_342 child : children) {
            if (child.method_25370() && child.keyPressed(input.comp_4795())) {
                return true;
            }
        }
        return false;
    }

    public boolean charTyped(char c) {
        for (class_342 child : children) {
            if (child.method_25370() && child.charTyped(c)) {
                return true;
            }
        }
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    protected <T extends class_342> T method_37063(T child) {
        children.add(child);
        return child;
    }
}
