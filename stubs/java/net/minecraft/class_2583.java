// Stand-in for Minecraft's Style: only the text colour (0xRRGGBB, null for none) is kept.
package net.minecraft;

public record class_2583(Integer color) {
    public static final class_2583 EMPTY = new class_2583(null);
}
