/*
 * Marks predicted landing blocks for pearls, both for players holding one and for class_1684
 * entities already in flight. render collects LandingTarget entries in two passes, filtered by
 * shouldPreviewFor, then draws them all inside one try-with-resources scope from the world
 * renderer. Both passes share the stepwise simulation in predictLandingBlock, which moves a point
 * by its velocity, ray-tests each segment against the level, then applies drag and gravity.
 * In-flight targets get a fixed outline and fill. Held ones go to renderReadyTarget for a flicker
 * or tinted style.
 */
package name.modid.client.hud;

import java.util.ArrayList;
import java.util.List;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_12179;
import net.minecraft.class_12180;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1684;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

@Environment(EnvType.CLIENT)
public final class PearlTrajectoryPreviewRenderer {
    /**
     * Per-step physics for the simulation: the initial speed applied to a held pearl's aim vector,
     * the velocity multiplier per step, and the downward change per step.
     */
    private static final double PEARL_SPEED = 1.5D;
    private static final double DRAG = 0.99D;
    private static final double GRAVITY = 0.03D;
    /**
     * A path that hits nothing within 120 steps yields no target.
     */
    private static final int STEPS = 120;

    private PearlTrajectoryPreviewRenderer() {
    }

    public static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (!ClientVisualSettings.isPearlPreviewEnabled() || client.field_1687 == null || client.field_1724 == null) {
            return;
        }
        if (context.worldRenderer() == null) {
            return;
        }

        List<LandingTarget> targets = new ArrayList<>();

        for (class_1657 player : client.field_1687.method_18456()) {
            // An identity comparison with field_1724 decides self versus others, which selects
            // both the filter result and the color.
            boolean isSelf = player == client.field_1724;
            if (!shouldPreviewFor(isSelf) || !isHoldingPearl(player)) {
                continue;
            }

            // Held pearls are simulated from the player's own start point and aim, since no entity
            // exists yet.
            class_2338 pos = predictLandingBlock(player);
            if (pos != null) {
                int color = isSelf ? ClientVisualSettings.getPearlSelfColor() : ClientVisualSettings.getPearlOthersColor();
                targets.add(new LandingTarget(pos, color, false));
            }
        }

        // In-flight pearls start from their current position and velocity, so the prediction
        // follows the live path each frame.
        for (class_1297 entity : client.field_1687.method_18112()) {
            if (!(entity instanceof class_1684 pearl)) {
                continue;
            }
            // When method_24921 returns anything other than field_1724, including null, the pearl
            // counts as someone else's.
            boolean isSelf = pearl.method_24921() == client.field_1724;
            if (!shouldPreviewFor(isSelf)) {
                continue;
            }

            class_2338 pos = predictLandingBlock(client.field_1687, pearl.method_73189(), pearl.method_18798(), pearl);
            if (pos != null) {
                int color = isSelf ? ClientVisualSettings.getPearlSelfColor() : ClientVisualSettings.getPearlOthersColor();
                targets.add(new LandingTarget(pos, color, true));
            }
        }

        // With no targets, the renderer scope below is never opened.
        if (targets.isEmpty()) {
            return;
        }

        // Every outline is issued while the scope from method_75414 is held. Try-with-resources
        // closes it when the loop ends or throws.
        try (class_12180.class_12181 ignored = context.worldRenderer().method_75414()) {
            for (LandingTarget target : targets) {
                if (target.isThrown()) {
                    // In-flight targets use fill alpha 0x66, slightly more opaque than the 0x5A
                    // used for held ones.
                    int fill = withAlpha(target.color(), 0x66);
                    class_12180.method_75550(target.pos(), class_12179.method_75537(target.color(), 1.0F, fill));
                } else {
                    renderReadyTarget(target);
                }
            }
        }
    }

    private static void renderReadyTarget(LandingTarget target) {
        if (ClientVisualSettings.getNotThrownPearlMode() == ClientVisualSettings.NotThrownPearlMode.FLICKER) {
            // phase counts whole periods of the configured length. Even periods draw and odd ones
            // skip, so 250 gives 250 ms shown and 250 ms hidden. Math.max keeps a zero or negative
            // setting from dividing by zero.
            long phase = System.currentTimeMillis() / Math.max(1, ClientVisualSettings.getPearlNotThrownFlickerMs());
            if ((phase & 1L) == 0L) {
                int fill = withAlpha(target.color(), 0x5A);
                class_12180.method_75550(target.pos(), class_12179.method_75537(target.color(), 1.0F, fill));
            }
            return;
        }

        // In the other mode, the base color is lightened by the configured per-channel additions
        // before drawing.
        int readyColor = addColor(
            target.color(),
            ClientVisualSettings.getPearlReadyAddR(),
            ClientVisualSettings.getPearlReadyAddG(),
            ClientVisualSettings.getPearlReadyAddB()
        );
        int fill = withAlpha(readyColor, 0x5A);
        class_12180.method_75550(target.pos(), class_12179.method_75537(readyColor, 1.0F, fill));
    }

    private static boolean shouldPreviewFor(boolean isSelf) {
        // A switch expression over the mode constants must cover each one, so a new mode needs a
        // case here before this compiles.
        return switch (ClientVisualSettings.getPearlPreviewMode()) {
            case SELF_ONLY -> isSelf;
            case OTHERS_ONLY -> !isSelf;
            case SELF_AND_OTHERS -> true;
        };
    }

    private static class_2338 predictLandingBlock(class_1657 player) {
        // The start point is 0.1 below method_33571(). The velocity is method_5828(1.0F) scaled by
        // PEARL_SPEED.
        class_243 position = player.method_33571().method_1031(0.0D, -0.1D, 0.0D);
        class_243 velocity = player.method_5828(1.0F).method_1021(PEARL_SPEED);
        return predictLandingBlock(player.method_73183(), position, velocity, player);
    }

    private static class_2338 predictLandingBlock(class_1937 level, class_243 position, class_243 velocity, class_1297 source) {
        for (int i = 0; i < STEPS; i++) {
            class_243 next = position.method_1019(velocity);
            // Each step tests the straight segment from position to next. Only a result of type
            // field_1332 returns its block; any other result keeps stepping.
            class_3965 hit = level.method_17742(new class_3959(
                position,
                next,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                source
            ));
            if (hit.method_17783() == class_239.class_240.field_1332) {
                return hit.method_17777();
            }

            position = next;
            // Drag is applied before gravity. A vertical speed of 0.5 becomes 0.5*0.99 - 0.03 =
            // 0.465 for the next step.
            velocity = velocity.method_1021(DRAG).method_1031(0.0D, -GRAVITY, 0.0D);
            // A path that leaves the band from method_31607()-2 to method_31600()+2 ends early
            // with no target.
            if (position.field_1351 < level.method_31607() - 2 || position.field_1351 > level.method_31600() + 2) {
                return null;
            }
        }
        return null;
    }

    private static boolean isHoldingPearl(class_1657 player) {
        class_1799 main = player.method_6047();
        class_1799 off = player.method_6079();
        // A pearl in either hand counts.
        return main.method_31574(class_1802.field_8634) || off.method_31574(class_1802.field_8634);
    }

    private static int withAlpha(int rgb, int alpha) {
        // The alpha is masked to 8 bits before it is shifted, so it cannot overflow the top byte.
        return ((alpha & 0xFF) << 24) | (rgb & 0x00FFFFFF);
    }

    private static int addColor(int baseRgb, int addR, int addG, int addB) {
        // Each channel is capped at 255 so adding cannot spill into the next channel. The base's
        // alpha is kept, so the ready outline stays as opaque as the other styles'.
        int r = Math.min(255, ((baseRgb >> 16) & 0xFF) + addR);
        int g = Math.min(255, ((baseRgb >> 8) & 0xFF) + addG);
        int b = Math.min(255, (baseRgb & 0xFF) + addB);
        return (baseRgb & 0xFF000000) | (r << 16) | (g << 8) | b;
    }

    @Environment(EnvType.CLIENT)
    private record LandingTarget(class_2338 pos, int color, boolean isThrown) {
    }
}
