/*
 * Finds the equipped item with the lowest remaining-durability percentage among the slots in
 * ORDER. When that percentage is at or below the configured threshold, it draws a tinted box with
 * the item icon, "Armor low" and the percentage in a pulsing color. render reads the settings and
 * the client on every call and keeps no state between frames. lerpColor turns the time-based pulse
 * value into the text color.
 */
package name.modid.client.hud;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.joml.Matrix3x2fStack;

/**
 * Shows a small pulsing warning when the weakest equipped armor piece is at or below the configured
 * durability threshold.
 */
@Environment(EnvType.CLIENT)
public final class ArmorBreakWarningRenderer {
    /**
     * Slots are scanned in this order, and the comparison below is strict, so on equal percentages
     * the earlier slot wins.
     */
    private static final class_1304[] ORDER = {
        class_1304.field_6169,
        class_1304.field_6174,
        class_1304.field_6172,
        class_1304.field_6166
    };

    private ArmorBreakWarningRenderer() {}

    public static void render(class_332 guiGraphics) {
        if (!ClientVisualSettings.isArmorBreakWarningEnabled()) {
            return;
        }
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        int threshold = ClientVisualSettings.getArmorBreakWarningThreshold();
        class_1799 weakest = class_1799.field_8037;
        // Starts above 100 so the first damageable stack always replaces it; if none is found,
        // weakest stays the empty stack and the method returns before drawing.
        int weakestPct = 101;

        for (class_1304 slot : ORDER) {
            class_1799 stack = client.field_1724.method_6118(slot);
            if (stack.method_7960() || !stack.method_7963()) {
                continue;
            }
            int max = stack.method_7936();
            int left = max - stack.method_7919();
            // Rounded to the nearest whole percent, e.g. 37 left of 363 gives 10.19, shown as 10.
            int pct = Math.round((float) left / max * 100f);
            if (pct < weakestPct) {
                weakestPct = pct;
                weakest = stack;
            }
        }

        if (weakest.method_7960() || weakestPct > threshold) {
            return;
        }

        // Animation
        long time = System.currentTimeMillis();
        // Adding 1 and halving maps an input of -1..1 onto 0..1, the fraction range lerpColor
        // expects.
        float pulse = (class_3532.method_15374((float) (time * 0.012)) + 1f) * 0.5f;
        int warningColor = lerpColor(0xFFCC3A3A, 0xFFFFA7A7, pulse);

        float scale = ClientVisualSettings.getArmorBreakWarningScaleFactor();
        Matrix3x2fStack pose = guiGraphics.method_51448();
        // The push/pop pair brackets the translate and scale so the configured position and scale
        // do not carry into later drawing on the same graphics object.
        pose.pushMatrix();
        pose.translate(
                ClientVisualSettings.getArmorBreakWarningX(),
                ClientVisualSettings.getArmorBreakWarningY());
        pose.scale(scale, scale);

        guiGraphics.method_25294(-3, -3, 118, 20, 0x7A180E12);
        guiGraphics.method_51427(weakest, 0, 0);
        guiGraphics.method_25303(client.field_1772, "Armor low", 20, 1, warningColor);
        guiGraphics.method_25303(client.field_1772, weakestPct + "%", 20, 10, warningColor);
        pose.popMatrix();
    }

    /**
     * Interpolates each 8-bit red, green and blue channel linearly and forces full alpha, ignoring
     * the inputs' alpha; e.g. red 0xCC to 0xFF at fraction 0.5 gives 204 + round(25.5) = 230
     * (0xE6).
     */
    private static int lerpColor(int from, int to, float fraction) {
        int ar = (from >> 16) & 0xFF;
        int ag = (from >> 8) & 0xFF;
        int ab = from & 0xFF;
        int br = (to >> 16) & 0xFF;
        int bg = (to >> 8) & 0xFF;
        int bb = to & 0xFF;
        int rr = ar + Math.round((br - ar) * fraction);
        int rg = ag + Math.round((bg - ag) * fraction);
        int rb = ab + Math.round((bb - ab) * fraction);
        return 0xFF000000 | (rr << 16) | (rg << 8) | rb;
    }
}
