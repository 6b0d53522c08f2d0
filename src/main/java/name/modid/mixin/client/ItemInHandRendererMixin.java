/*
 * Adjusts the pose stack around one held-item render call: the HEAD handler can lower a stack that
 * shouldLowerShield accepts and scale the item around a per-hand pivot, and the RETURN handler
 * undoes both. Each handler recomputes the same two ClientVisualSettings checks, so the
 * method_22903 opened at HEAD is matched by the method_22909 at RETURN only while those checks
 * give the same answers for the same hand and stack.
 */
package name.modid.mixin.client;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class ItemInHandRendererMixin {

    @Inject(method = "method_3228", at = @At("HEAD"))
    private void lucidmod$applyViewModelScalePre(class_742 player,
            float partialTicks,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 stack,
            float equippedProgress,
            class_4587 poseStack,
            class_11659 submitNodeCollector,
            int packedLight,
            CallbackInfo ci) {
        boolean applyViewModelScale = ClientVisualSettings.shouldApplyViewModel(hand, stack);
        boolean applyLowShield = ClientVisualSettings.shouldLowerShield(stack);

        // When neither adjustment applies, nothing is opened here, which matches the RETURN
        // handler skipping its method_22909.
        if (!applyViewModelScale && !applyLowShield) {
            return;
        }

        poseStack.method_22903();

        if (applyLowShield) {
            // A setting of 50 gives -(50 / 100) * 0.6 = -0.3, moving the item down; 0 leaves it in
            // place.
            float yOffset = -(ClientVisualSettings.getLowShield() / 100.0f) * 0.6f;
            poseStack.method_46416(0.0f, yOffset, 0.0f);
        }

        if (applyViewModelScale) {
            float sx = ClientVisualSettings.getItemScaleXFactor();
            float sy = ClientVisualSettings.getItemScaleYFactor();
            // Depth uses the mean of the other two factors, e.g. sx 1.2 and sy 0.8 give sz 1.0.
            float sz = (sx + sy) * 0.5f;

            // field_5808 takes the player's method_6068 arm, the other hand takes method_5928 of
            // it; field_6183 then gives handSign 1 and pivotX 0.56, any other arm gives -0.56.
            class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
            float handSign = arm == class_1306.field_6183 ? 1.0f : -1.0f;
            float pivotX = 0.56f * handSign;
            float pivotY = -0.52f;
            float pivotZ = -0.72f;

            // Scale around the held item's position instead of the camera origin
            poseStack.method_46416(pivotX, pivotY, pivotZ);
            // The closing translation is scaled as well, so a point at the pivot maps back to
            // itself while other points move in proportion to their distance from it.
            poseStack.method_22905(sx, sy, sz);
            poseStack.method_46416(-pivotX, -pivotY, -pivotZ);
        }
    }

    @Inject(method = "method_3228", at = @At("RETURN"))
    private void lucidmod$applyViewModelScalePost(class_742 player,
            float partialTicks,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 stack,
            float equippedProgress,
            class_4587 poseStack,
            class_11659 submitNodeCollector,
            int packedLight,
            CallbackInfo ci) {
        boolean applyViewModelScale = ClientVisualSettings.shouldApplyViewModel(hand, stack);
        boolean applyLowShield = ClientVisualSettings.shouldLowerShield(stack);

        if (applyViewModelScale || applyLowShield) {
            poseStack.method_22909();
        }
    }
}
