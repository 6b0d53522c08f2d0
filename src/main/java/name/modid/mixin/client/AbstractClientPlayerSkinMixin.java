/*
 * Cancels the class_742 method at HEAD when NickHiderManager hides the player's method_5667 id,
 * returning NickHiderManager.hiddenSkin of the method_7334 value instead; otherwise the original
 * method runs unchanged.
 */
package name.modid.mixin.client;

import name.modid.client.player.NickHiderManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public abstract class AbstractClientPlayerSkinMixin {

    @Inject(method = "method_52814", at = @At("HEAD"), cancellable = true)
    private void lucidmod$overrideSkin(CallbackInfoReturnable<class_8685> cir) {
        class_742 self = (class_742) (Object) this;
        // Setting the return value cancels the method, so the original lookup is skipped only for
        // hidden players.
        if (NickHiderManager.shouldHide(self.method_5667())) {
            cir.setReturnValue(NickHiderManager.hiddenSkin(self.method_7334()));
        }
    }
}
