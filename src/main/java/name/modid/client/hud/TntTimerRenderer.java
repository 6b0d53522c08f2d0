/*
 * Labels each class_1541 entity in the current world with its method_6969 value converted to
 * seconds. The drawing is delegated to EntityTimerLabelRenderer with the configured height offset.
 * It runs per world-render pass and scans every entity, skipping all other types.
 */
package name.modid.client.hud;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class TntTimerRenderer {
    private TntTimerRenderer() {
    }

    public static void render(WorldRenderContext context) {
        if (!ClientVisualSettings.isTntTimerEnabled()) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null || client.field_1690.field_1842) {
            return;
        }
        // Labels need both the context's consumers and matrices. Without either, nothing is drawn
        // for this pass.
        if (context.consumers() == null || context.matrices() == null) {
            return;
        }

        for (class_1297 entity : client.field_1687.method_18112()) {
            if (!(entity instanceof class_1541 tnt)) {
                continue;
            }
            // Dividing by 20 turns ticks into seconds, so 80 shows 4.0. Negative values show 0.
            float seconds = Math.max(0.0F, tnt.method_6969() / 20.0F);
            EntityTimerLabelRenderer.render(context, client, tnt, ClientVisualSettings.getTntTimerHeightOffset(), seconds);
        }
    }
}
