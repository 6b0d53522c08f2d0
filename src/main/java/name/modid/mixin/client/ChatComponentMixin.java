package name.modid.mixin.client;

import name.modid.client.player.AutoGgManager;
import name.modid.client.player.NickHiderManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_338.class)
public abstract class ChatComponentMixin {

    /**
     * Rewrites the message argument at HEAD, so every later step sees only the sanitized
     * component. The one-argument method passes its message on to this one, so each line is
     * handled once.
     */
    @ModifyVariable(method = "method_44811", at = @At("HEAD"), argsOnly = true)
    private class_2561 lucidmod$sanitizeChatMessage(class_2561 component) {
        // Runs before sanitizing so AutoGgManager sees the original, unaltered message text.
        AutoGgManager.onChatMessage(component);
        return NickHiderManager.sanitizeComponent(component);
    }
}
