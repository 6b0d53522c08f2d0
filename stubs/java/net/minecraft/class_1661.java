// Stand-in for Minecraft's PlayerInventory: the main slots plus what its player wears and holds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    private final class_1657 player;
    private final List<class_1799> main = new ArrayList<>();

    public class_1661(class_1657 player) {
        this.player = player;
    }

    /**
     * This appends without merging or a slot limit, but the game's inventory has 36 main slots.
     */
    public void add(class_1799 stack) {
        main.add(stack);
    }

    public int method_18861(class_1792 item) {
        int count = 0;
        for (class_1799 stack : main) {
            count += stack.method_31574(item) ? stack.method_7947() : 0;
        }
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = player.method_6118(slot);
            count += stack.method_31574(item) ? stack.method_7947() : 0;
        }
        return count;
    }
}
