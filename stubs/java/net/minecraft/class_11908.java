// Stand-in for Minecraft's KeyInput: a key event with its GLFW key code.
package net.minecraft;

/**
 * This stub keeps only the key code. Minecraft's KeyInput also carries the scancode and modifiers.
 */
public record class_11908(int comp_4795) {
}
