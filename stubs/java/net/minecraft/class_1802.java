// Stand-in for Minecraft's Items: the items the mod and its example use, with their real ids and
// maximum damage.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", 0);
    public static final class_1792 field_8288 = register("totem_of_undying", 0);
    public static final class_1792 field_8287 = register("experience_bottle", 0);
    public static final class_1792 field_8634 = register("ender_pearl", 0);
    public static final class_1792 field_8255 = register("shield", 336);

    static {
        register("diamond_helmet", 363);
        register("diamond_chestplate", 528);
        register("diamond_leggings", 495);
        register("diamond_boots", 429);
        register("iron_helmet", 165);
        register("iron_chestplate", 240);
        register("iron_leggings", 225);
        register("iron_boots", 195);
        register("netherite_helmet", 407);
        register("netherite_chestplate", 592);
        register("netherite_leggings", 555);
        register("netherite_boots", 481);
        register("diamond_sword", 1561);
        register("bow", 384);
        register("golden_apple", 0);
        register("stone", 0);
    }

    private class_1802() {
    }

    private static class_1792 register(String path, int maxDamage) {
        return class_7923.field_41178.register(class_2960.method_60656(path), new class_1792(maxDamage));
    }
}
