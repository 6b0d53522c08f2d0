/*
 * Draws a key panel: a W/A/S/D cross, an optional wide SPACE key and optional LMB/RMB keys. Each
 * key is shaded by whether its binding or mouse state reports pressed. The pose is translated to
 * the configured position and scaled before drawing, then restored, so every coordinate inside is
 * in unscaled panel units. getBaseWidth and getBaseHeight derive the background size from the same
 * constants and toggles render uses, so the background tracks the rows actually drawn.
 */
package name.modid.client.hud;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

@Environment(EnvType.CLIENT)
public final class KeystrokesHudRenderer {
    /**
     * Layout units before scaling. Changing any of these also changes getBaseWidth and
     * getBaseHeight.
     */
    private static final int KEY_SIZE = 18;
    /**
     * Three KEY_SIZE plus two GAP is 54+8 = 62, so SPACE spans exactly the width of the A/S/D row.
     */
    private static final int WIDE_KEY_WIDTH = 62;
    /**
     * Two mouse keys plus one GAP make 64 units, two wider than the A/S/D row.
     */
    private static final int MOUSE_KEY_WIDTH = 30;
    private static final int GAP = 4;
    private static final int PADDING = 6;

    private KeystrokesHudRenderer() {
    }

    public static void render(class_332 guiGraphics) {
        if (!ClientVisualSettings.isKeystrokesEnabled()) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        float scale = ClientVisualSettings.getKeystrokesScaleFactor();
        Matrix3x2fStack pose = guiGraphics.method_51448();
        // Push and pop must stay paired. A return placed between them would leave this translation
        // and scale applied to later HUD drawing.
        pose.pushMatrix();
        pose.translate(ClientVisualSettings.getKeystrokesX(), ClientVisualSettings.getKeystrokesY());
        pose.scale(scale, scale);

        // The background covers the whole base size using the configured background alpha. The
        // keys then paint over it.
        guiGraphics.method_25294(
            0,
            0,
            getBaseWidth(),
            getBaseHeight(),
            withAlpha(ClientVisualSettings.getKeystrokesBackgroundColor(), ClientVisualSettings.getKeystrokesBackgroundAlpha())
        );

        int x = PADDING;
        int y = PADDING;
        // W sits above S, one KEY_SIZE+GAP (22 units) to the right of A.
        drawKey(guiGraphics, client, x + KEY_SIZE + GAP, y, KEY_SIZE, KEY_SIZE, "W", client.field_1690.field_1894.method_1434());
        y += KEY_SIZE + GAP;
        drawKey(guiGraphics, client, x, y, KEY_SIZE, KEY_SIZE, "A", client.field_1690.field_1913.method_1434());
        drawKey(guiGraphics, client, x + KEY_SIZE + GAP, y, KEY_SIZE, KEY_SIZE, "S", client.field_1690.field_1881.method_1434());
        drawKey(guiGraphics, client, x + (KEY_SIZE + GAP) * 2, y, KEY_SIZE, KEY_SIZE, "D", client.field_1690.field_1849.method_1434());
        y += KEY_SIZE + GAP;

        // Each optional row advances y by 22 units, matching the extra rows counted in
        // getBaseHeight.
        if (ClientVisualSettings.isKeystrokesShowJump()) {
            drawKey(guiGraphics, client, x, y, WIDE_KEY_WIDTH, KEY_SIZE, "SPACE", client.field_1690.field_1903.method_1434());
            y += KEY_SIZE + GAP;
        }

        if (ClientVisualSettings.isKeystrokesShowLmb() || ClientVisualSettings.isKeystrokesShowRmb()) {
            if (ClientVisualSettings.isKeystrokesShowLmb()) {
                drawKey(guiGraphics, client, x, y, MOUSE_KEY_WIDTH, KEY_SIZE, "LMB", client.field_1729.method_1608());
            }
            if (ClientVisualSettings.isKeystrokesShowRmb()) {
                // When LMB is hidden, RMB takes its slot, so a lone mouse key starts at the left
                // padding.
                int rightX = ClientVisualSettings.isKeystrokesShowLmb() ? x + MOUSE_KEY_WIDTH + GAP : x;
                drawKey(guiGraphics, client, rightX, y, MOUSE_KEY_WIDTH, KEY_SIZE, "RMB", client.field_1729.method_1609());
            }
        }

        pose.popMatrix();
    }

    public static int getBaseWidth() {
        // 6*2 + 18*3 + 4*2 = 74 units, whichever rows are shown.
        return PADDING * 2 + KEY_SIZE * 3 + GAP * 2;
    }

    public static int getBaseHeight() {
        int rows = 2;
        if (ClientVisualSettings.isKeystrokesShowJump()) {
            rows++;
        }
        if (ClientVisualSettings.isKeystrokesShowLmb() || ClientVisualSettings.isKeystrokesShowRmb()) {
            rows++;
        }
        // With two rows this is 12 + 36 + 4 = 52 units. With all four rows it is 12 + 72 + 12 =
        // 96.
        return PADDING * 2 + rows * KEY_SIZE + (rows - 1) * GAP;
    }

    private static void drawKey(
        class_332 guiGraphics,
        class_310 client,
        int x,
        int y,
        int width,
        int height,
        String label,
        boolean pressed
    ) {
        // The outer rectangle is drawn fully opaque in the background color. The inner face drawn
        // next is inset by 2, leaving a 2-unit border.
        guiGraphics.method_25294(
            x,
            y,
            x + width,
            y + height,
            withAlpha(ClientVisualSettings.getKeystrokesBackgroundColor(), 0xFF)
        );
        // A pressed key uses the pressed color at alpha 0xFF. An idle key uses the idle color at
        // 0xE6, letting the border shade show through slightly.
        guiGraphics.method_25294(
            x + 2,
            y + 2,
            x + width - 2,
            y + height - 2,
            withAlpha(pressed ? ClientVisualSettings.getKeystrokesPressedColor() : ClientVisualSettings.getKeystrokesIdleColor(), pressed ? 0xFF : 0xE6)
        );
        int textWidth = client.field_1772.method_1727(label);
        // The label is centred horizontally by its measured width and vertically assuming 8-unit
        // text. On an 18-unit key, (18-8)/2 = 5 with integer division.
        guiGraphics.method_25303(
            client.field_1772,
            label,
            x + (width - textWidth) / 2,
            y + (height - 8) / 2,
            ClientVisualSettings.getKeystrokesTextColor()
        );
    }

    private static int withAlpha(int color, int alpha) {
        return (alpha << 24) | (color & 0x00FFFFFF);
    }
}
