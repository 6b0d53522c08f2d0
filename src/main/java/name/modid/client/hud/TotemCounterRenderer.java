/*
 * Draws an item icon with the count of matching items from field_1724's method_31548(), at the
 * configured position and scale. One pose push and pop brackets both the icon and the count, so
 * the scale applies to both and does not carry over to later HUD drawing.
 */
package name.modid.client.hud;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

@Environment(EnvType.CLIENT)
public final class TotemCounterRenderer {
    /**
     * This one stack is reused every frame purely as the icon. The number comes from the inventory
     * query, not from this stack.
     */
    private static final class_1799 TOTEM_STACK = new class_1799(class_1802.field_8288);

    private TotemCounterRenderer() {
    }

    public static void render(class_332 guiGraphics) {
        if (!ClientVisualSettings.isTotemCounterEnabled()) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        // Recounted every frame. A total of zero still renders as "0".
        int total = client.field_1724.method_31548().method_18861(class_1802.field_8288);
        float scale = ClientVisualSettings.getTotemCounterScaleFactor();

        Matrix3x2fStack pose = guiGraphics.method_51448();
        pose.pushMatrix();
        pose.translate(ClientVisualSettings.getTotemCounterX(), ClientVisualSettings.getTotemCounterY());
        pose.scale(scale, scale);
        guiGraphics.method_51427(TOTEM_STACK, 0, 0);

        String text = Integer.toString(total);
        // Count is drawn with a one-pixel drop shadow, right-aligned to the icon.
        int textX = Math.max(8, 17 - client.field_1772.method_1727(text));
        guiGraphics.method_25303(client.field_1772, text, textX + 1, 10, 0xFF000000);
        guiGraphics.method_25303(client.field_1772, text, textX, 9, 0xFF7CFF5A);
        pose.popMatrix();
    }
}
