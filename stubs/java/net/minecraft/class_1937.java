// Stand-in for Minecraft's World: solid full blocks between Y -64 and 319, and a block raycast.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1937 {
    private final Set<class_2338> solidBlocks = new HashSet<>();

    public void setSolid(class_2338 pos, boolean solid) {
        if (solid) {
            solidBlocks.add(pos);
        } else {
            solidBlocks.remove(pos);
        }
    }

    /**
     * Both limits are fixed here, but in Minecraft they come from the dimension.
     */
    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 319;
    }

    /** Walks the blocks the segment passes through, in order, and returns the first solid one. */
    public class_3965 method_17742(class_3959 context) {
        // Every block in the set counts as a full cube, and the context's shape and fluid modes
        // are ignored, but Minecraft tests each block's shape.
        class_243 a = context.start();
        class_243 b = context.end();
        double[] from = {a.field_1352, a.field_1351, a.field_1350};
        double[] delta = {b.field_1352 - from[0], b.field_1351 - from[1], b.field_1350 - from[2]};
        int[] cell = new int[3];
        int[] step = new int[3];
        double[] tMax = new double[3];
        double[] tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(from[i]);
            step[i] = delta[i] > 0 ? 1 : -1;
            tDelta[i] = delta[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / delta[i]);
            double edge = delta[i] > 0 ? cell[i] + 1 - from[i] : from[i] - cell[i];
            tMax[i] = delta[i] == 0 ? Double.POSITIVE_INFINITY : edge / Math.abs(delta[i]);
        }
        while (true) {
            class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
            if (solidBlocks.contains(pos)) {
                return new class_3965(pos, false);
            }
            int axis = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            if (tMax[axis] > 1.0) {
                return new class_3965(class_2338.containing(b.field_1352, b.field_1351, b.field_1350), true);
            }
            cell[axis] += step[axis];
            tMax[axis] += tDelta[axis];
        }
    }
}
