// Stand-in for Minecraft's GameOptions: the HUD-hidden flag and the movement key bindings.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    private static final class_304.class_11900 MOVEMENT = class_304.class_11900.method_74698(class_2960.method_60656("movement"));

    public boolean field_1842;
    /**
     * Only the default keys are used here, while Minecraft's options also load rebound keys from
     * the saved options file.
     */
    public final class_304 field_1894 = new class_304("key.forward", GLFW.GLFW_KEY_W, MOVEMENT);
    public final class_304 field_1913 = new class_304("key.left", GLFW.GLFW_KEY_A, MOVEMENT);
    public final class_304 field_1881 = new class_304("key.back", GLFW.GLFW_KEY_S, MOVEMENT);
    public final class_304 field_1849 = new class_304("key.right", GLFW.GLFW_KEY_D, MOVEMENT);
    public final class_304 field_1903 = new class_304("key.jump", GLFW.GLFW_KEY_SPACE, MOVEMENT);
}
