/*
 * Draws a seconds countdown as world-space text placed above an entity and turned to face the
 * camera. The pose is moved to the entity's interpolated position relative to the camera and
 * raised by yOffset, then rotated by the camera orientation and scaled down. The text is then
 * drawn five times: four outline copies shifted one unit left, right, up and down, then the
 * colored text with its background. CreeperTimerRenderer calls render once per primed creeper each
 * frame.
 */
package name.modid.client.hud;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5481;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Draws a camera-facing countdown label above an entity, with a dark outline and a translucent
 * background.
 */
@Environment(EnvType.CLIENT)
final class EntityTimerLabelRenderer {
    /**
     * World units per text pixel, so a 40-pixel-wide label spans 1 block.
     */
    private static final float TAG_SCALE = 0.025f;
    private static final int TEXT_COLOR = 0xFF_FF_FF_FF;
    private static final int OUTLINE_COLOR = 0xFF_11_11_11;
    private static final int BACKGROUND_COLOR = 0x50_6F_86_B6;
    /**
     * Fixed packed light passed to every draw call, so it is the same for all labels wherever the
     * entity stands.
     */
    private static final int LIGHT = 0x00F000F0;

    private EntityTimerLabelRenderer() {
    }

    static void render(WorldRenderContext context, class_310 client, class_1297 entity, float yOffset, float seconds) {
        if (context.matrices() == null || context.consumers() == null) {
            return;
        }

        // Negative seconds are clamped to 0, and Locale.ROOT keeps the decimal point a dot; 0.75
        // prints as "0.8s".
        String text = String.format(Locale.ROOT, "%.1fs", Math.max(0.0f, seconds));
        class_5481 sequence = class_2561.method_43470(text).method_30937();
        // Negated half-width so the text is centered on the entity.
        float textX = -client.field_1772.method_30880(sequence) / 2.0f;
        float tickDelta = client.method_61966().method_60637(false);
        class_4184 camera = client.field_1773.method_19418();
        class_243 cameraPos = camera.method_71156();
        class_243 pos = entity.method_30950(tickDelta);

        class_4587 poseStack = context.matrices();
        poseStack.method_22903();
        // Offsets are taken from the camera position because the pose stack here is
        // camera-relative.
        poseStack.method_22904(
                pos.field_1352 - cameraPos.field_1352,
                pos.field_1351 - cameraPos.field_1351 + yOffset,
                pos.field_1350 - cameraPos.field_1350);
        poseStack.method_22907(new Quaternionf(camera.method_23767()));
        // The negative y scale flips the text so it reads upright in world space.
        poseStack.method_22905(TAG_SCALE, -TAG_SCALE, TAG_SCALE);

        Matrix4f matrix = poseStack.method_23760().method_23761();
        client.field_1772.method_22942(
                sequence,
                textX,
                0.0f,
                OUTLINE_COLOR,
                false,
                matrix,
                context.consumers(),
                class_327.class_6415.field_33994,
                0,
                LIGHT);
        // The outline copies are drawn before the final text so that it covers their centers.
        client.field_1772.method_22942(sequence, textX - 1.0f, 0.0f, OUTLINE_COLOR, false, matrix, context.consumers(),
                class_327.class_6415.field_33994, 0, LIGHT);
        client.field_1772.method_22942(sequence, textX + 1.0f, 0.0f, OUTLINE_COLOR, false, matrix, context.consumers(),
                class_327.class_6415.field_33994, 0, LIGHT);
        client.field_1772.method_22942(sequence, textX, -1.0f, OUTLINE_COLOR, false, matrix, context.consumers(),
                class_327.class_6415.field_33994, 0, LIGHT);
        client.field_1772.method_22942(sequence, textX, 1.0f, OUTLINE_COLOR, false, matrix, context.consumers(),
                class_327.class_6415.field_33994, 0, LIGHT);
        // Drawn last and the only call that passes BACKGROUND_COLOR, so the box appears once,
        // behind the colored text.
        client.field_1772.method_22942(sequence, textX, 0.0f, timerColor(seconds), false, matrix, context.consumers(),
                class_327.class_6415.field_33994, BACKGROUND_COLOR, LIGHT);

        // This pop matches the push above, so the transform does not affect later world rendering.
        poseStack.method_22909();
    }

    /**
     * Red at 1 s or less, orange up to 2 s, otherwise TEXT_COLOR.
     */
    private static int timerColor(float seconds) {
        if (seconds <= 1.0f) {
            return 0xFF_FF_4D_4D;
        }
        if (seconds <= 2.0f) {
            return 0xFF_FF_8A_33;
        }
        return TEXT_COLOR;
    }
}
