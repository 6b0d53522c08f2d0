/*
 * Estimates horizontal speed from the change in field_1724's X and Z between consecutive ticks and
 * shows it as a two-line label. onClientTick keeps the previous sample in static fields and writes
 * speedBps. render only reads speedBps, converting, rounding and formatting it with the configured
 * unit and decimals. After a reset, the first tick only records a position, so measuring resumes
 * on the tick after.
 */
package name.modid.client.hud;

import java.util.Locale;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.joml.Matrix3x2fStack;

@Environment(EnvType.CLIENT)
public final class SpeedHudRenderer {
    private static double lastX;
    private static double lastZ;
    private static boolean hadSample;
    /**
     * Straight-line distance per tick scaled by 20. Vertical motion is ignored.
     */
    private static double speedBps;

    private SpeedHudRenderer() {
    }

    public static void onClientTick(class_310 client) {
        // Without field_1724 the sample is dropped, so a later return does not measure a jump from
        // an old position. The shown speed reads 0 meanwhile.
        if (client.field_1724 == null) {
            hadSample = false;
            speedBps = 0.0D;
            return;
        }

        double currentX = client.field_1724.method_23317();
        double currentZ = client.field_1724.method_23321();

        if (!hadSample) {
            lastX = currentX;
            lastZ = currentZ;
            hadSample = true;
            return;
        }

        double dx = currentX - lastX;
        double dz = currentZ - lastZ;
        double distancePerTick = Math.sqrt(dx * dx + dz * dz);
        // Example: moves of 0.3 on X and 0.4 on Z give 0.5 per tick, or 10.0 after scaling.
        speedBps = distancePerTick * 20.0D;

        lastX = currentX;
        lastZ = currentZ;
    }

    public static void render(class_332 guiGraphics) {
        if (!ClientVisualSettings.isSpeedDisplayEnabled()) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        double converted = ClientVisualSettings.getSpeedUnit().convert(speedBps);
        int decimals = ClientVisualSettings.getSpeedDisplayDecimals();
        double rounded = roundTo(converted, decimals);
        // The format uses the same decimal count as the rounding. Locale.ROOT keeps the dot
        // separator. With 3 decimals, 4.31249 rounds to 4.312 and prints as "4.312" followed by
        // the unit label.
        String speedText = String.format(Locale.ROOT, "%." + decimals + "f %s", rounded, ClientVisualSettings.getSpeedUnit().getLabel());

        float scale = ClientVisualSettings.getSpeedDisplayScaleFactor();

        Matrix3x2fStack pose = guiGraphics.method_51448();
        pose.pushMatrix();
        pose.translate(ClientVisualSettings.getSpeedDisplayX(), ClientVisualSettings.getSpeedDisplayY());
        pose.scale(scale, scale);
        guiGraphics.method_25303(client.field_1772, "Speed", 0, 0, 0xFF9BA4B2);
        guiGraphics.method_25303(client.field_1772, speedText, 0, 10, 0xFFE2EBF9);
        pose.popMatrix();
    }

    private static double roundTo(double value, int decimals) {
        double scale = Math.pow(10.0D, decimals);
        // The value is scaled, 0.5 is added, and method_15357 is applied, rounding half up.
        // 4.31249*1000 + 0.5 = 4312.99 gives 4312, then 4.312.
        return class_3532.method_15357(value * scale + 0.5D) / scale;
    }
}
