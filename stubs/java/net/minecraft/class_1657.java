// Stand-in for Minecraft's PlayerEntity: a profile, an inventory and spectator mode. The player's
// UUID is the profile's.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private boolean spectator;

    public class_1657(class_1937 world, GameProfile profile) {
        super(world, 1.8f);
        this.profile = profile;
        setUuid(profile.id());
    }

    public boolean method_7325() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** A message to this player; only the local player shows it (see class_746). */
    public void method_7353(class_2561 message, boolean overlay) {
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(profile.name());
    }

    public class_2561 method_5476() {
        // This is only the name. Minecraft's display name also adds team decoration and a hover
        // event.
        return method_5477();
    }

    @Override
    public class_243 method_33571() {
        return method_73189().method_1031(0, 1.62, 0);
    }
}
