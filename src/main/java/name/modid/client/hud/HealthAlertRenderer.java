/*
 * Watches one value, field_1724.method_6032(), against a configured threshold and reacts in two
 * ways while it is at or below it. isLowHealth holds the shared test. onClientTick passes a
 * formatted text to field_1724.method_7353 once per low stretch, and the warnedThisCycle latch
 * keeps it from repeating. render draws six nested frame layers around the screen edge. Their
 * opacity grows as the value falls further below the threshold, and it pulses with the clock.
 */
package name.modid.client.hud;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public final class HealthAlertRenderer {
    /**
     * Set once the text is sent and kept while the value stays low. It is cleared when the value
     * recovers, when field_1724 or field_1687 is missing, or when the alert is turned off.
     */
    private static boolean warnedThisCycle;

    private HealthAlertRenderer() {
    }

    public static void onClientTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null || !ClientVisualSettings.isHealthAlertEnabled()) {
            // Clearing here means that re-entering a world, or re-enabling the alert while still
            // low, sends the text again.
            warnedThisCycle = false;
            return;
        }

        boolean lowHealth = isLowHealth(client);
        if (lowHealth && !warnedThisCycle && ClientVisualSettings.isHealthAlertMessageEnabled()) {
            // Placeholders are replaced literally. %health% becomes method_15386 of the current
            // value and %threshold% becomes the configured threshold. Text with neither
            // placeholder is sent unchanged.
            String message = ClientVisualSettings.getHealthAlertMessageText()
                .replace("%health%", Integer.toString(class_3532.method_15386(client.field_1724.method_6032())))
                .replace("%threshold%", Integer.toString(ClientVisualSettings.getHealthAlertThreshold()));
            client.field_1724.method_7353(
                class_2561.method_43470(message).method_54663(ClientVisualSettings.getHealthAlertMessageColor()),
                false
            );
            warnedThisCycle = true;
        }
        // The latch is cleared whenever the value is not low, even with messages disabled, so the
        // next drop below the threshold is announced.
        if (!lowHealth) {
            warnedThisCycle = false;
        }
    }

    public static void render(class_332 guiGraphics) {
        if (!ClientVisualSettings.isHealthAlertEnabled() || !ClientVisualSettings.isHealthAlertOverlayEnabled()) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842 || !isLowHealth(client)) {
            return;
        }

        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();
        float health = Math.max(0.0F, client.field_1724.method_6032());
        // The threshold is raised to at least 1, so the division below is never by zero or a
        // negative number.
        float threshold = Math.max(1.0F, ClientVisualSettings.getHealthAlertThreshold());
        // With threshold 6: a value of 3 gives (6-3+1)/6 = 0.667, a value of 6 gives 0.167 which
        // is clamped up to 0.18, and a value of 0 gives 7/6 which is clamped down to 1.0.
        float severity = class_3532.method_15363((threshold - health + 1.0F) / threshold, 0.18F, 1.0F);
        float pulse = 0.72F + class_3532.method_15374((float) (System.currentTimeMillis() * 0.015D)) * 0.18F;
        // Example: severity 1.0 and pulse 0.9 give (28+90)*0.9 = 106.2, which rounds to 106.
        int baseAlpha = Math.round((28.0F + severity * 90.0F) * pulse);
        int color = ClientVisualSettings.getHealthAlertOverlayColor();

        // Each layer steps 10 units inward and is 12 thick, so neighbouring layers overlap by 2.
        // Alpha fades by a sixth per layer with a floor of 8. With base 106, layer 5 gets
        // 106*(1/6) = 17.7, which rounds to 18.
        for (int layer = 0; layer < 6; layer++) {
            int inset = layer * 10;
            int thickness = 12;
            float fade = 1.0F - layer / 6.0F;
            int alpha = Math.max(8, Math.round(baseAlpha * fade));
            // The computed alpha replaces the top byte of the configured color, so any alpha the
            // setting carries is discarded.
            int argb = (alpha << 24) | (color & 0x00FFFFFF);

            // The top and bottom bars span the full width. The side bars only fill the gap between
            // them, so the corners are not painted twice.
            guiGraphics.method_25294(inset, inset, width - inset, inset + thickness, argb);
            guiGraphics.method_25294(inset, height - inset - thickness, width - inset, height - inset, argb);
            guiGraphics.method_25294(inset, inset + thickness, inset + thickness, height - inset - thickness, argb);
            guiGraphics.method_25294(width - inset - thickness, inset + thickness, width - inset, height - inset - thickness, argb);
        }
    }

    private static boolean isLowHealth(class_310 client) {
        // Also requires method_5805 to be true, so a value at or under the threshold alone does
        // not count as low.
        return client.field_1724 != null
            && client.field_1724.method_5805()
            && client.field_1724.method_6032() <= ClientVisualSettings.getHealthAlertThreshold();
    }
}
