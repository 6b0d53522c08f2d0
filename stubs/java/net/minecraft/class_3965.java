// Stand-in for Minecraft's BlockHitResult: the block a ray hit, or a miss.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 pos;
    private final boolean missed;

    public class_3965(class_2338 pos, boolean missed) {
        this.pos = pos;
        this.missed = missed;
    }

    @Override
    public class_240 method_17783() {
        return missed ? class_240.field_1333 : class_240.field_1332;
    }

    public class_2338 method_17777() {
        return pos;
    }
}
