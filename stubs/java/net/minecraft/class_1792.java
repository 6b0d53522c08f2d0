// Stand-in for Minecraft's Item: an item type with its maximum damage (0 when not damageable).
package net.minecraft;

public class class_1792 {
    private final int maxDamage;

    public class_1792(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    public int maxDamage() {
        return maxDamage;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }
}
