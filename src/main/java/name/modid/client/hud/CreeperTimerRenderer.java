/*
 * Each frame, walks all entities in the client world and, for each creeper that passes isPriming,
 * hands EntityTimerLabelRenderer an estimated number of seconds left and a label height. The
 * estimate comes only from the swell value read at call time, so no state is kept between frames.
 */
package name.modid.client.hud;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1548;
import net.minecraft.class_310;
import net.minecraft.class_3532;

/**
 * Draws the estimated remaining fuse time above creepers while they are primed (igniting).
 * Toggled by {@link ClientVisualSettings#isCreeperTimerEnabled()}.
 */
@Environment(EnvType.CLIENT)
public final class CreeperTimerRenderer {
    /**
     * Fuse length in ticks that the countdown starts from.
     */
    private static final int DEFAULT_MAX_SWELL = 30;
    /**
     * Scales the 0..1 swell fraction into ticks; because this is 2 less than DEFAULT_MAX_SWELL,
     * the countdown bottoms out at 2 ticks (0.1 s) instead of 0.
     */
    private static final int SWELL_DIVISOR = 28;

    private CreeperTimerRenderer() {}

    public static void render(WorldRenderContext context) {
        if (!ClientVisualSettings.isCreeperTimerEnabled()) {
            return;
        }
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null || client.field_1690.field_1842) {
            return;
        }
        // Returns early rather than drawing with no pose stack or buffer to draw into.
        if (context.consumers() == null || context.matrices() == null) {
            return;
        }

        for (class_1297 entity : client.field_1687.method_18112()) {
            if (!(entity instanceof class_1548 creeper) || !isPriming(creeper)) {
                continue;
            }
            float seconds = remainingSeconds(creeper);
            EntityTimerLabelRenderer.render(
                    context,
                    client,
                    creeper,
                    creeper.method_17682() + ClientVisualSettings.getCreeperTimerHeightOffset(),
                    seconds);
        }
    }

    private static boolean isPriming(class_1548 creeper) {
        // The creeper must be alive and pass any one of three checks, so a positive swell alone is
        // enough to keep the label shown.
        return creeper.method_5805()
                && (creeper.method_7000() || creeper.method_7007() > 0 || creeper.method_7003(1.0f) > 0.0f);
    }

    private static float remainingSeconds(class_1548 creeper) {
        // Example: swell 0.5 gives 14 ticks, 30 - 14 = 16 ticks left, which is 0.8 seconds at 20
        // ticks per second.
        float swelling = class_3532.method_15363(creeper.method_7003(1.0f), 0.0f, 1.0f);
        float estimatedSwellTicks = swelling * SWELL_DIVISOR;
        float ticksLeft = Math.max(0.0f, DEFAULT_MAX_SWELL - estimatedSwellTicks);
        return ticksLeft / 20.0f;
    }
}
