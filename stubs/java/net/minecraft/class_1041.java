// Stand-in for Minecraft's Window: a scaled size, and a real hidden GLFW window (created when
// its handle is first asked for; needs a display, e.g. xvfb-run -a) so GLFW key state can be read.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private int scaledWidth;
    private int scaledHeight;
    private long handle;

    public class_1041(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public void resize(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }

    public long method_4490() {
        if (handle == 0) {
            if (!GLFW.glfwInit()) {
                throw new IllegalStateException("GLFW could not start: no display (run under xvfb-run -a)");
            }
            GLFW.glfwDefaultWindowHints();
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
            // This stub creates the window hidden, on the first call. Minecraft's Window creates
            // its window when constructed.
            handle = GLFW.glfwCreateWindow(scaledWidth * 2, scaledHeight * 2, "Minecraft", 0, 0);
            if (handle == 0) {
                throw new IllegalStateException("GLFW could not create the window");
            }
        }
        return handle;
    }
}
