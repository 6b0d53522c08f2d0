// Stand-in for Minecraft's MessageSignatureData (a type only).
package net.minecraft;

public final class class_7469 {
}
