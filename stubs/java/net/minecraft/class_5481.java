// Stand-in for Minecraft's OrderedText: text ready to be drawn.
package net.minecraft;

/**
 * Carries plain text only; Minecraft's keeps each character's style.
 */
public record class_5481(String text) {
}
