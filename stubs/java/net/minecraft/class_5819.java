// Stand-in for Minecraft's Random, seeded per entity so runs repeat.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random;

    public class_5819(long seed) {
        this.random = new java.util.Random(seed);
    }

    public double method_43058() {
        return random.nextDouble();
    }
}
