// Stand-in for Minecraft's MathHelper: only the members the mod calls.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    /**
     * The result is computed exactly with Math.sin, unlike Minecraft, which reads a lookup table,
     * so values can differ slightly.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    /** Hue, saturation and value in 0..1 to a packed 0xRRGGBB. */
    public static int method_15369(float hue, float saturation, float value) {
        return java.awt.Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }
}
