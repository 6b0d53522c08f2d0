// Stand-in for Minecraft's HeldItemRenderer: places the item in one hand in front of the camera
// (on its arm's side, lowered while it is being equipped) and submits it with that pose.
package net.minecraft;

public class class_759 {
    public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
            class_1799 stack, float equipProgress, class_4587 matrices, class_11659 queue, int light) {
        class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
        float side = arm == class_1306.field_6183 ? 1.0f : -1.0f;
        matrices.method_22903();
        // Swing progress and pitch are ignored here, unlike Minecraft, whose pose uses both.
        matrices.method_46416(side * 0.56f, -0.52f - equipProgress * 0.6f, -0.72f);
        queue.submitItem(hand, stack, matrices.method_23760().method_23761());
        matrices.method_22909();
    }
}
