// Stand-in for Minecraft's ItemStack: an item, a count and the damage taken.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_7963() {
        return item.maxDamage() > 0;
    }

    public int method_7936() {
        return item.maxDamage();
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, item.maxDamage()));
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** The durability bar shows once a damageable stack has taken damage. */
    public boolean method_31578() {
        return method_7963() && damage > 0;
    }

    /** Bar width in pixels, 13 when undamaged. */
    public int method_31579() {
        return Math.round(13.0f - damage * 13.0f / item.maxDamage());
    }

    /** Bar colour: green at full durability through to red when broken. */
    public int method_31580() {
        float left = Math.max(0.0f, (item.maxDamage() - (float) damage) / item.maxDamage());
        return class_3532.method_15369(left / 3.0f, 1.0f, 1.0f);
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : (count > 1 ? count + "x " : "") + item + (damage > 0 ? " (damage " + damage + ")" : "");
    }
}
