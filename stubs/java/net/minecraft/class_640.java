// Stand-in for Minecraft's PlayerListEntry: one line of the server's player list.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;
    private class_2561 displayName;

    public class_640(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_2966() {
        return profile;
    }

    /** The display name the server set for the tab list, or null. */
    public class_2561 method_2971() {
        return displayName;
    }

    public void method_2962(class_2561 displayName) {
        this.displayName = displayName;
    }
}
