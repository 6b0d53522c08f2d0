// Stand-in for Minecraft's ClientPlayerEntity: the local player; its messages go to the chat HUD.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public class_746(class_1937 world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        // Overlay messages are dropped here; Minecraft shows them above the hotbar.
        if (!overlay) {
            class_310.method_1551().chatHud().method_1812(message);
        }
    }
}
