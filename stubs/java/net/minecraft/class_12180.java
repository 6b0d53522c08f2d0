// Stand-in for Minecraft's Gizmos: debug shapes added to the collection the world renderer has
// open for this frame.
package net.minecraft;

import java.util.List;

public final class class_12180 {
    private static class_12181 open;

    private class_12180() {
    }

    public static void method_75550(class_2338 pos, class_12179 style) {
        if (open == null) {
            throw new IllegalStateException("No gizmo collection is open");
        }
        open.cuboids.add(new Cuboid(pos, style));
    }

    public record Cuboid(class_2338 pos, class_12179 style) {
    }

    /** The collection that is open until closed; the world renderer keeps what it holds. */
    public static final class class_12181 implements AutoCloseable {
        private final List<Cuboid> cuboids;

        class_12181(List<Cuboid> cuboids) {
            this.cuboids = cuboids;
            open = this;
        }

        @Override
        public void close() {
            open = null;
        }
    }
}
