// Stand-in for Minecraft's PlayerListHud: the tab list.
package net.minecraft;

public class class_355 {
    /** The name shown for an entry: the server's display name, else the account name. */
    public class_2561 method_1918(class_640 entry) {
        class_2561 displayName = entry.method_2971();
        // No team prefix or spectator styling here, unlike Minecraft.
        return displayName != null ? displayName : class_2561.method_43470(entry.method_2966().name());
    }
}
