// Stand-in for Minecraft's AbstractClientPlayerEntity: a player as the client sees it, with its
// skin.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends class_1657 {
    public class_742(class_1937 world, GameProfile profile) {
        super(world, profile);
    }

    /** The player's own (downloaded) skin. */
    public class_8685 method_52814() {
        // The model is always "wide" here; Minecraft's model depends on the player's skin.
        return new class_8685("minecraft:skins/" + method_7334().name().toLowerCase(java.util.Locale.ROOT), "wide");
    }
}
