// Stand-in for Minecraft's GameOptions: the HUD-hidden flag and the movement key bindings.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public boolean field_1842;
    public final class_304 field_1894 = new class_304("key.forward", GLFW.GLFW_KEY_W, "key.categories.movement");
    public final class_304 field_1913 = new class_304("key.left", GLFW.GLFW_KEY_A, "key.categories.movement");
    public final class_304 field_1881 = new class_304("key.back", GLFW.GLFW_KEY_S, "key.categories.movement");
    public final class_304 field_1849 = new class_304("key.right", GLFW.GLFW_KEY_D, "key.categories.movement");
    public final class_304 field_1903 = new class_304("key.jump", GLFW.GLFW_KEY_SPACE, "key.categories.movement");
}
