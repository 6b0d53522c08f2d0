// Stand-in for Minecraft's LivingEntity: health (20 at most), hurt time and equipment.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public int field_6235;
    private float health = 20.0f;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1309(class_1937 world, float height) {
        super(world, height);
    }

    public float method_6032() {
        return health;
    }

    /** A drop in health is a hit: hurt time restarts at 10 ticks. */
    public void setHealth(float value) {
        // Health is clamped to a fixed 20, and a drop restarts hurt time here; Minecraft clamps to
        // max health and sets hurt time on damage.
        float next = Math.max(0.0f, Math.min(20.0f, value));
        if (next < health) {
            field_6235 = 10;
        }
        health = next;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0f;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void equipStack(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    @Override
    public void tick() {
        super.tick();
        if (field_6235 > 0) {
            field_6235--;
        }
    }
}
