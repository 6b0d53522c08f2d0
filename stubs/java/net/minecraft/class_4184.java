// Stand-in for Minecraft's Camera: first person at the local player's eyes, turned as they look.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);
    private final Quaternionf rotation = new Quaternionf();

    /** Rotation maps the camera's forward (-Z) onto the entity's look vector. */
    public void update(class_1297 entity) {
        pos = entity.method_33571();
        rotation.rotationYXZ((float) Math.PI - (float) Math.toRadians(entity.yaw()), -(float) Math.toRadians(entity.pitch()), 0.0f);
    }

    public class_243 method_71156() {
        return pos;
    }

    public Quaternionf method_23767() {
        return rotation;
    }
}
