// Stand-in for Minecraft's SkinTextures: the skin texture and its arm model ("wide" or "slim").
package net.minecraft;

public record class_8685(String texture, String model) {
    @Override
    public String toString() {
        return texture + " (" + model + ")";
    }
}
