// Stand-in for Minecraft's TntEntity: primed TNT whose fuse counts down one per tick.
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse;

    public class_1541(class_1937 world, int fuse) {
        super(world, 0.98f);
        this.fuse = fuse;
    }

    public int method_6969() {
        return fuse;
    }

    @Override
    public void tick() {
        super.tick();
        if (--fuse <= 0) {
            remove();
        }
    }
}
