// Stand-in for Minecraft's Registries: only the item registry, filled with Items on first use.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        try {
            Class.forName(class_1802.class.getName(), true, class_7923.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private class_7923() {
    }
}
