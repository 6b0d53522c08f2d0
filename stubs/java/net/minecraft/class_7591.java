// Stand-in for Minecraft's MessageIndicator (a type only).
package net.minecraft;

public final class class_7591 {
}
