// Stand-in for Minecraft's DrawContext. Nothing is rasterised: each fill, text and item is kept
// in screen coordinates (after the pose and the scissor), with its colour and content.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final Deque<float[]> scissors = new ArrayDeque<>();
    private final List<Op> ops = new ArrayList<>();

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        add("fill", null, Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color, true);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        add("text", text, x, y, x + textRenderer.method_1727(text), y + 9, color, false);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        method_25303(textRenderer, text.getString(), x, y, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            add("item", stack.method_7909().toString(), x, y, x + 16, y + 16, 0xFFFFFFFF, false);
        }
    }

    /**
     * The rectangle is pushed as given, unlike Minecraft, which intersects it with the scissor
     * already on the stack.
     */
    public void method_44379(int x1, int y1, int x2, int y2) {
        scissors.push(new float[]{x1, y1, x2, y2});
    }

    public void method_44380() {
        scissors.pop();
    }

    public List<Op> ops() {
        return ops;
    }

    private void add(String kind, String content, float x1, float y1, float x2, float y2, int color, boolean clip) {
        Vector2f a = pose.transformPosition(new Vector2f(x1, y1));
        Vector2f b = pose.transformPosition(new Vector2f(x2, y2));
        float[] box = {Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y)};
        float[] scissor = scissors.peek();
        if (scissor != null) {
            if (box[2] <= scissor[0] || box[0] >= scissor[2] || box[3] <= scissor[1] || box[1] >= scissor[3]) {
                return;
            }
            // Text and items that only partly overlap the scissor keep their whole box here,
            // whereas Minecraft clips everything drawn to the scissor.
            if (clip) {
                box = new float[]{Math.max(box[0], scissor[0]), Math.max(box[1], scissor[1]),
                        Math.min(box[2], scissor[2]), Math.min(box[3], scissor[3])};
            }
        }
        if (box[2] > box[0] && box[3] > box[1]) {
            ops.add(new Op(kind, content, box[0], box[1], box[2], box[3], color, (b.x - a.x) / (x2 - x1)));
        }
    }

    /** One thing drawn: its screen box, ARGB colour, text or item id, and the pose's scale. */
    public record Op(String kind, String content, float x1, float y1, float x2, float y2, int color, float scale) {
        @Override
        public String toString() {
            String where = String.format(Locale.ROOT, "(%.1f, %.1f)-(%.1f, %.1f)", x1, y1, x2, y2);
            return switch (kind) {
                case "fill" -> String.format(Locale.ROOT, "fill %s #%08X", where, color);
                case "text" -> String.format(Locale.ROOT, "text \"%s\" %s #%08X scale %.2f", content, where, color, scale);
                default -> String.format(Locale.ROOT, "item %s %s scale %.2f", content, where, scale);
            };
        }
    }
}
