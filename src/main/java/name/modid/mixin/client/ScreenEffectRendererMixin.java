/*
 * Rescales the fire overlay drawn by the static method_23070 vertically when low items are
 * enabled. The HEAD handler opens a pose-stack entry with a shift and scale derived from
 * getLowFire, and the RETURN handler closes it, both gated on isLowItemsEnabled.
 */
package name.modid.mixin.client;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4603.class)
public abstract class ScreenEffectRendererMixin {

    @Inject(method = "method_23070", at = @At("HEAD"))
    private static void lucidmod$applyLowFireTransform(class_4587 poseStack,
            class_4597 buffer,
            class_1058 fireSprite,
            CallbackInfo ci) {
        if (!ClientVisualSettings.isLowItemsEnabled()) {
            return;
        }

        // Squash the fire overlay vertically and shift it down to keep it near the bottom of the screen
        float normalized = ClientVisualSettings.getLowFire() / 100.0f;
        // A setting of 40 gives yScale 0.25 + 0.4 * 1.25 = 0.75 and yShift 0.25 * 0.9 = 0.225; 60
        // gives 1.0 and 0, leaving the overlay unchanged.
        float yScale = 0.25f + normalized * 1.25f;
        float yShift = (1.0f - yScale) * 0.9f;

        poseStack.method_22903();
        // The translation is issued before the scale, so yShift is not multiplied by yScale.
        poseStack.method_46416(0.0f, yShift, 0.0f);
        poseStack.method_22905(1.0f, yScale, 1.0f);
    }

    @Inject(method = "method_23070", at = @At("RETURN"))
    private static void lucidmod$revertLowFireTransform(class_4587 poseStack,
            class_4597 buffer,
            class_1058 fireSprite,
            CallbackInfo ci) {
        if (!ClientVisualSettings.isLowItemsEnabled()) {
            return;
        }

        poseStack.method_22909();
    }
}
