// Stand-in for Minecraft's Entity: id, UUID, position (with last tick's, for interpolation),
// velocity, look direction and removal.
package net.minecraft;

import java.util.UUID;

/**
 * Eyes sit at 0.9 of the height here, where Minecraft's default eye height is 0.85 of it.
 */
public class class_1297 {
    private static int nextId = 1;

    private final int id = nextId++;
    private final class_5819 random = new class_5819(id);
    private final class_1937 world;
    private final float height;
    private UUID uuid = UUID.randomUUID();
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 lastPos = pos;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;
    private boolean removed;

    public class_1297(class_1937 world, float height) {
        this.world = world;
        this.height = height;
    }

    public UUID method_5667() {
        return uuid;
    }

    protected void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public boolean method_5805() {
        return !removed;
    }

    public double method_5858(class_1297 other) {
        return pos.squaredDistanceTo(other.pos);
    }

    public float method_17682() {
        return height;
    }

    public class_243 method_30950(float tickDelta) {
        return lastPos.method_1019(pos.subtract(lastPos).method_1021(tickDelta));
    }

    public class_243 method_73189() {
        return pos;
    }

    public int method_5628() {
        return id;
    }

    public class_5819 method_59922() {
        return random;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_243 method_33571() {
        return pos.method_1031(0, height * 0.9, 0);
    }

    /** Unit look vector; yaw 0 faces +Z, yaw 90 faces -X, pitch 90 faces down. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here, but Minecraft interpolates yaw and pitch between ticks.
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public float yaw() {
        return yaw;
    }

    public float pitch() {
        return pitch;
    }

    /** Moves the entity; the previous position is kept for interpolation. */
    public void setPos(class_243 pos) {
        this.lastPos = this.pos;
        this.pos = pos;
    }

    /** Places the entity with no interpolation from where it was. */
    public void teleport(class_243 pos) {
        this.lastPos = pos;
        this.pos = pos;
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void setVelocity(class_243 velocity) {
        this.velocity = velocity;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    /** One game tick. */
    public void tick() {
        // This only keeps the position for interpolation, but Minecraft's tick also runs the
        // entity's base tick.
        lastPos = pos;
    }
}
