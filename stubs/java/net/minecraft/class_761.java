// Stand-in for Minecraft's WorldRenderer: only the per-frame gizmo collection.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_761 {
    private final List<class_12180.Cuboid> gizmos = new ArrayList<>();

    public class_12180.class_12181 method_75414() {
        return new class_12180.class_12181(gizmos);
    }

    /** The cuboids collected this frame; cleared when the next frame begins. */
    public List<class_12180.Cuboid> gizmos() {
        return gizmos;
    }
}
