// Stand-in for Minecraft's DefaultSkinHelper: the built-in skins, one picked from a UUID's hash.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public final class class_1068 {
    private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

    private class_1068() {
    }

    public static class_8685 method_52854(GameProfile profile) {
        return method_4648(profile.id());
    }

    /** Nine skins in two arm models: eighteen in all. */
    public static class_8685 method_4648(UUID id) {
        int index = Math.floorMod(id.hashCode(), NAMES.length * 2);
        String model = index < NAMES.length ? "slim" : "wide";
        return new class_8685("minecraft:textures/entity/player/" + model + "/" + NAMES[index % NAMES.length] + ".png", model);
    }
}
