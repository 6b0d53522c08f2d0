/*
 * Replaces both class_2561-returning methods of class_1657 at HEAD with a component built from
 * NickHiderManager.aliasFor whenever shouldHide is true for the player's method_5667 id; otherwise
 * both originals run unchanged.
 */
package name.modid.mixin.client;

import name.modid.client.player.NickHiderManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public abstract class PlayerNameMixin {

    @Inject(method = "method_5477", at = @At("HEAD"), cancellable = true)
    private void lucidmod$overrideName(CallbackInfoReturnable<class_2561> cir) {
        class_1657 self = (class_1657) (Object) this;
        if (NickHiderManager.shouldHide(self.method_5667())) {
            // The alias is wrapped by class_2561.method_43470, and setting it cancels the original
            // method, so none of that method's own result-building runs for hidden players.
            cir.setReturnValue(class_2561.method_43470(NickHiderManager.aliasFor(self.method_5667())));
        }
    }

    @Inject(method = "method_5476", at = @At("HEAD"), cancellable = true)
    private void lucidmod$overrideDisplayName(CallbackInfoReturnable<class_2561> cir) {
        class_1657 self = (class_1657) (Object) this;
        if (NickHiderManager.shouldHide(self.method_5667())) {
            // Same check and alias as above; hooking both methods keeps the two name sources
            // consistent.
            cir.setReturnValue(class_2561.method_43470(NickHiderManager.aliasFor(self.method_5667())));
        }
    }
}
