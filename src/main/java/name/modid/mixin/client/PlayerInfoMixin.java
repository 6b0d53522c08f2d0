/*
 * Passes the class_2561 returned by method_2971 of each class_640 through
 * NickHiderManager.sanitizeComponent at RETURN, so callers receive the sanitized component instead
 * of the original one.
 */
package name.modid.mixin.client;

import name.modid.client.player.NickHiderManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_640.class)
public abstract class PlayerInfoMixin {

    @Inject(method = "method_2971", at = @At("RETURN"), cancellable = true)
    private void lucidmod$sanitizeTabListDisplayName(CallbackInfoReturnable<class_2561> cir) {
        // Runs at RETURN, so the original body has already built the component that is rewritten
        // here.
        cir.setReturnValue(NickHiderManager.sanitizeComponent(cir.getReturnValue()));
    }
}
