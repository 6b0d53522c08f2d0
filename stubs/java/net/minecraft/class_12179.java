// Stand-in for Minecraft's GizmoStyle: stroke colour and width, and fill colour (ARGB).
package net.minecraft;

public record class_12179(int stroke, float width, int fill) {
    public static class_12179 method_75537(int stroke, float width, int fill) {
        return new class_12179(stroke, width, fill);
    }
}
