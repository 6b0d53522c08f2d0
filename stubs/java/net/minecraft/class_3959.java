// Stand-in for Minecraft's RaycastContext: a segment to trace through the world's blocks.
package net.minecraft;

public class class_3959 {
    private final class_243 start;
    private final class_243 end;

    /**
     * Shape, fluid and entity are dropped here; Minecraft uses them to decide what stops the ray.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluid, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    public class_243 start() {
        return start;
    }

    public class_243 end() {
        return end;
    }

    /** Which block shape stops the ray; the stand-in only knows full solid blocks. */
    public enum class_3960 {
        field_17558
    }

    /** Whether fluids stop the ray; the stand-in's world has none. */
    public enum class_242 {
        field_1348
    }
}
