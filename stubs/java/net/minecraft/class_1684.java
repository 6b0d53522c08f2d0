// Stand-in for Minecraft's EnderPearlEntity: flies with drag 0.99 and gravity 0.03 per tick and
// is gone once it hits a block.
package net.minecraft;

public class class_1684 extends class_1297 {
    private final class_1297 owner;

    public class_1684(class_1937 world, class_1297 owner) {
        super(world, 0.25f);
        this.owner = owner;
    }

    public class_1297 method_24921() {
        return owner;
    }

    @Override
    public void tick() {
        class_243 next = method_73189().method_1019(method_18798());
        class_3965 hit = method_73183().method_17742(new class_3959(method_73189(), next,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (hit.method_17783() == class_239.class_240.field_1332) {
            // This stub only removes the pearl. Minecraft also teleports the owner to the hit.
            remove();
            return;
        }
        setPos(next);
        setVelocity(method_18798().method_1021(0.99).method_1031(0, -0.03, 0));
    }
}
