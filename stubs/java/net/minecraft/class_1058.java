// Stand-in for Minecraft's Sprite: a texture atlas entry, known by its id.
package net.minecraft;

public record class_1058(String id) {
}
