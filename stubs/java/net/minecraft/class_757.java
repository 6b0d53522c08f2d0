// Stand-in for Minecraft's GameRenderer: the camera and its perspective projection (70 degree
// field of view, the window's aspect).
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class class_757 {
    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() {
        return camera;
    }

    /** A world point in normalized device coordinates; depth outside -1..1 is off screen. */
    public class_243 method_70778(class_243 point) {
        class_243 rel = point.subtract(camera.method_71156());
        Vector3f view = new Vector3f((float) rel.field_1352, (float) rel.field_1351, (float) rel.field_1350)
                .rotate(new Quaternionf(camera.method_23767()).conjugate());
        class_1041 window = class_310.method_1551().method_22683();
        // Field of view is fixed at 70 degrees, unlike Minecraft, which uses the player's setting.
        Vector4f clip = new Matrix4f()
                .perspective((float) Math.toRadians(70), window.method_4486() / (float) window.method_4502(), 0.05f, 1000.0f)
                .transform(new Vector4f(view, 1.0f));
        return new class_243(clip.x / clip.w, clip.y / clip.w, clip.z / clip.w);
    }
}
