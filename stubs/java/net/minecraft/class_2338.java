// Stand-in for Minecraft's BlockPos: integer block coordinates.
package net.minecraft;

/**
 * This is a record, not a Vec3i subclass like BlockPos.
 */
public record class_2338(int x, int y, int z) {
    public static class_2338 containing(double x, double y, double z) {
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
