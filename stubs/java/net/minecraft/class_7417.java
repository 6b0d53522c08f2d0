// Stand-in for Minecraft's TextContent: one piece of a Text.
package net.minecraft;

public interface class_7417 {
    /** This piece as plain text. */
    String plainText();
}
