// Stand-in for Minecraft's InGameOverlayRenderer: the first-person fire overlay, two flame quads
// at the sides of the view.
package net.minecraft;

public final class class_4603 {
    private class_4603() {
    }

    public static void method_23070(class_4587 matrices, class_4597 consumers, class_1058 sprite) {
        for (int side = -1; side <= 1; side += 2) {
            matrices.method_22903();
            matrices.method_46416(side * 0.24f, -0.3f, 0.0f);
            consumers.addQuad(sprite.id(), matrices.method_23760().method_23761());
            matrices.method_22909();
        }
    }
}
