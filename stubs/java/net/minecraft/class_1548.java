// Stand-in for Minecraft's CreeperEntity: it swells while its fuse speed is positive and explodes
// once the fuse time of 30 ticks is reached.
package net.minecraft;

public class class_1548 extends class_1309 {
    private static final int FUSE_TIME = 30;
    private int lastFuse;
    private int currentFuse;
    private int fuseSpeed = -1;

    public class_1548(class_1937 world) {
        super(world, 1.7f);
    }

    /** Starts swelling from the given progress (0..1 of the fuse). */
    public void startSwelling(float progress) {
        currentFuse = lastFuse = Math.round(progress * (FUSE_TIME - 2));
        fuseSpeed = 1;
    }

    /** Nothing in the stand-in lights a creeper (flint and steel); they only swell. */
    public boolean method_7000() {
        return false;
    }

    public int method_7007() {
        return fuseSpeed;
    }

    public float method_7003(float tickDelta) {
        return (lastFuse + (currentFuse - lastFuse) * tickDelta) / (FUSE_TIME - 2);
    }

    @Override
    public void tick() {
        super.tick();
        lastFuse = currentFuse;
        currentFuse = Math.max(0, currentFuse + fuseSpeed);
        if (currentFuse >= FUSE_TIME) {
            remove();
        }
    }
}
