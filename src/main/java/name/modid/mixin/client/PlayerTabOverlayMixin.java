/*
 * Sanitizes the class_2561 that class_355's method_1918 returns for a given class_640 entry,
 * running NickHiderManager.sanitizeComponent on the finished value at RETURN.
 */
package name.modid.mixin.client;

import name.modid.client.player.NickHiderManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_355.class)
public abstract class PlayerTabOverlayMixin {

    @Inject(method = "method_1918", at = @At("RETURN"), cancellable = true)
    private void lucidmod$sanitizeTabOverlayName(class_640 playerInfo, CallbackInfoReturnable<class_2561> cir) {
        // The playerInfo argument is not consulted; the rewrite depends only on the returned
        // component.
        cir.setReturnValue(NickHiderManager.sanitizeComponent(cir.getReturnValue()));
    }
}
