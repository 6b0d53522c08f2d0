// Stand-in for Minecraft's OrderedRenderCommandQueue: keeps each item submitted for drawing with
// the pose matrix it would be drawn with.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_11659 {
    private final List<SubmittedItem> items = new ArrayList<>();

    public void submitItem(class_1268 hand, class_1799 stack, Matrix4f matrix) {
        items.add(new SubmittedItem(hand, stack, new Matrix4f(matrix)));
    }

    public List<SubmittedItem> items() {
        return items;
    }

    public record SubmittedItem(class_1268 hand, class_1799 stack, Matrix4f matrix) {
    }
}
