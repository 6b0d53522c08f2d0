// Stand-in for Minecraft's VertexConsumerProvider. Nothing is rasterised: it keeps what was drawn
// into it, world text labels (placed by their pose matrix relative to the camera) and textured
// quads with the pose matrix they were drawn with.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4597 {
    private final class_243 cameraPos;
    private final List<Label> labels = new ArrayList<>();
    private final List<Quad> quads = new ArrayList<>();

    public class_4597(class_243 cameraPos) {
        this.cameraPos = cameraPos;
    }

    void addLabel(String text, float x, float y, int color, int background, Matrix4f matrix) {
        Vector3f at = matrix.transformPosition(new Vector3f(x, y, 0));
        labels.add(new Label(text, cameraPos.method_1031(at.x, at.y, at.z), color, background));
    }

    void addQuad(String sprite, Matrix4f matrix) {
        quads.add(new Quad(sprite, new Matrix4f(matrix)));
    }

    public List<Label> labels() {
        return labels;
    }

    public List<Quad> quads() {
        return quads;
    }

    public record Label(String text, class_243 pos, int color, int background) {
    }

    public record Quad(String sprite, Matrix4f matrix) {
    }
}
