/*
 * Draws one row for each equipped damageable item in the ORDER slots, showing durability as text
 * or a bar and an estimated count of repair bottles. render collects the stacks and their slots in
 * two index-aligned lists, applies the global HUD translate and scale, and advances the position
 * 54 units right or 20 units down per row. renderArmorRow then nests a per-slot offset and scale
 * and chooses the horizontal or vertical sub-layout. The helper methods draw the text, the bottle
 * counts and the bar, and each reads its display mode from ClientVisualSettings on every call.
 */
package name.modid.client.hud;

import java.util.ArrayList;
import java.util.List;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.joml.Matrix3x2fStack;

/**
 * Draws the armor HUD: each equipped damageable piece with its durability and an estimate of the
 * experience bottles needed to repair it. The layout (vertical/horizontal), text mode and per-piece
 * offsets and scale are configurable. Toggled by {@link ClientVisualSettings#isArmorHudEnabled()}.
 */
@Environment(EnvType.CLIENT)
public final class ArmorHudRenderer {
    private static final class_1304[] ORDER = {
        class_1304.field_6169,
        class_1304.field_6174,
        class_1304.field_6172,
        class_1304.field_6166
    };
    /**
     * Durability assumed to be repaired per bottle; the missing durability divided by this and
     * rounded up gives the bottle count.
     */
    private static final int BOTTLE_DURA_ESTIMATE = 14;

    private ArmorHudRenderer() {}

    public static void render(class_332 guiGraphics) {
        if (!ClientVisualSettings.isArmorHudEnabled()) {
            return;
        }
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        // Collect equipped items in order
        List<class_1799> armorItems = new ArrayList<>();
        // Kept index-aligned with armorItems so each row can look up its own slot's offset and
        // scale settings.
        List<class_1304> slots = new ArrayList<>();
        for (class_1304 slot : ORDER) {
            class_1799 stack = client.field_1724.method_6118(slot);
            // Empty stacks and stacks for which method_7963 is false get no row and no reserved
            // spacing, so the remaining rows close up.
            if (!stack.method_7960() && stack.method_7963()) {
                armorItems.add(stack);
                slots.add(slot);
            }
        }

        // Returns before pushing a matrix when there is nothing to draw.
        if (armorItems.isEmpty()) {
            return;
        }

        float scale = ClientVisualSettings.getArmorHudScaleFactor();
        Matrix3x2fStack pose = guiGraphics.method_51448();
        pose.pushMatrix();
        pose.translate(ClientVisualSettings.getArmorHudX(), ClientVisualSettings.getArmorHudY());
        pose.scale(scale, scale);

        int y = 0;
        int x = 0;
        boolean horizontal = ClientVisualSettings.getArmorHudLayout()
                == ClientVisualSettings.ArmorHudLayout.HORIZONTAL;

        // The steps are applied inside the global scale, so at scale 2 vertical rows end up 40
        // screen pixels apart.
        for (int i = 0; i < armorItems.size(); i++) {
            renderArmorRow(guiGraphics, armorItems.get(i), slots.get(i), x, y, horizontal);
            if (horizontal) {
                x += 54;
            } else {
                y += 20;
            }
        }

        pose.popMatrix();
    }

    /**
     * The row origin plus the per-slot offset is applied first, then the per-slot scale. The
     * offsets are therefore in globally scaled units, and the item scale affects only this row.
     */
    private static void renderArmorRow(class_332 guiGraphics, class_1799 stack, class_1304 slot, int baseX, int baseY,
                                        boolean horizontal) {
        int maxDurability = stack.method_7936();
        int remainingDurability = maxDurability - stack.method_7919();
        int missingDurability = maxDurability - remainingDurability;
        // Rounds up so a partial repair still counts a whole bottle: 30 missing gives ceil(30/14)
        // = 3, and 0 missing gives 0.
        int bottles = (int) Math.ceil(missingDurability / (double) BOTTLE_DURA_ESTIMATE);
        float durabilityPct = (float) remainingDurability / maxDurability;
        int durabilityColor = getDurabilityColor(durabilityPct);
        ClientVisualSettings.DurabilityDisplayMode durabilityMode = ClientVisualSettings.getDurabilityDisplayMode();

        int offX = ClientVisualSettings.getArmorHudItemOffsetX(slot);
        int offY = ClientVisualSettings.getArmorHudItemOffsetY(slot);
        float itemScale = ClientVisualSettings.getArmorHudItemScaleFactor(slot);

        Matrix3x2fStack pose = guiGraphics.method_51448();
        pose.pushMatrix();
        pose.translate(baseX + offX, baseY + offY);
        pose.scale(itemScale, itemScale);

        // In the horizontal layout the text sits above the icon, at (30,14), with the bottle count
        // overlaid on it. In the vertical layout the text, the icon at x 62 and the bottle info at
        // x 82 share one line.
        if (horizontal) {
            renderDurabilityDisplay(guiGraphics, 4, -2, remainingDurability, maxDurability, durabilityPct, durabilityColor);

            int itemX = 30;
            int itemY = 14;
            guiGraphics.method_51427(stack, itemX, itemY);

            // Render bottle overlay on the item (both modes for horizontal)
            if (ClientVisualSettings.isArmorHudShowBottles()) {
                renderBottleOverlay(guiGraphics, itemX, itemY, bottles, durabilityColor);
            }

            if (durabilityMode == ClientVisualSettings.DurabilityDisplayMode.BAR) {
                renderItemStyleDurabilityBar(guiGraphics, stack, itemX, itemY);
            }
        } else {
            renderDurabilityDisplay(guiGraphics, 0, 0, remainingDurability, maxDurability, durabilityPct, durabilityColor);

            int itemX = 62;
            int itemY = 0;
            guiGraphics.method_51427(stack, itemX, itemY);
            if (durabilityMode == ClientVisualSettings.DurabilityDisplayMode.BAR) {
                renderItemStyleDurabilityBar(guiGraphics, stack, itemX, itemY);
            }

            if (ClientVisualSettings.isArmorHudShowBottles()) {
                renderBottleDisplay(guiGraphics, 0, 0, bottles, durabilityColor);
            }
        }

        pose.popMatrix();
    }

    private static void renderDurabilityDisplay(class_332 guiGraphics, int x, int y, int remainingDurability,
                                                 int maxDurability, float durabilityPct, int durabilityColor) {
        ClientVisualSettings.DurabilityDisplayMode mode = ClientVisualSettings.getDurabilityDisplayMode();
        // BAR mode draws no text here; renderArmorRow draws the bar through
        // renderItemStyleDurabilityBar instead.
        if (mode == ClientVisualSettings.DurabilityDisplayMode.BAR) {
            return;
        }

        // PERCENT turns 0.456 into "46%"; any other non-BAR mode shows remaining/max, e.g.
        // "120/363".
        String text = mode == ClientVisualSettings.DurabilityDisplayMode.PERCENT
                ? Math.round(durabilityPct * 100f) + "%"
                : remainingDurability + "/" + maxDurability;
        guiGraphics.method_25303(class_310.method_1551().field_1772, text, x, y + 6, durabilityColor);
    }

    private static void renderBottleDisplay(class_332 guiGraphics, int x, int y, int bottles, int durabilityColor) {
        // ICON mode draws a new class_1802.field_8287 stack as the icon followed by "x<count>";
        // any other mode writes "| <count> bottles" as plain text.
        if (ClientVisualSettings.getBottleDisplayMode() == ClientVisualSettings.BottleDisplayMode.ICON) {
            guiGraphics.method_51427(new class_1799(class_1802.field_8287), x + 82, y);
            guiGraphics.method_25303(class_310.method_1551().field_1772, "x" + bottles, x + 100, y + 6, durabilityColor);
            return;
        }

        guiGraphics.method_25303(class_310.method_1551().field_1772, "| " + bottles + " bottles", x + 82, y + 6, durabilityColor);
    }

    /**
     * Places the bottle info over the item's corner rather than beside it. In ICON mode the icon
     * is drawn at half scale, up and to the right of the item, with its count text at normal
     * scale.
     */
    private static void renderBottleOverlay(class_332 guiGraphics, int itemX, int itemY, int bottles, int durabilityColor) {
        if (ClientVisualSettings.getBottleDisplayMode() == ClientVisualSettings.BottleDisplayMode.ICON) {
            Matrix3x2fStack pose = guiGraphics.method_51448();
            pose.pushMatrix();
            pose.translate(itemX + 10, itemY - 6);
            pose.scale(0.5f, 0.5f);
            guiGraphics.method_51427(new class_1799(class_1802.field_8287), 0, 0);
            pose.popMatrix();
            guiGraphics.method_25303(class_310.method_1551().field_1772, "x" + bottles, itemX + 18, itemY - 2, durabilityColor);
            return;
        }

        guiGraphics.method_25303(class_310.method_1551().field_1772, "x" + bottles, itemX + 9, itemY + 9, durabilityColor);
    }

    private static int getDurabilityColor(float pct) {
        // pct / 3 is the first argument of method_15369, with 1.0 for the other two; negative pct
        // is clamped to 0, and ORing 0xFF000000 makes the result opaque.
        int rgb = class_3532.method_15369(Math.max(0.0f, pct) / 3.0f, 1.0f, 1.0f);
        return 0xFF000000 | rgb;
    }

    /**
     * Draws a black strip 13 wide and 2 tall near the icon's bottom edge, offset (2,13), with a
     * 1-pixel colored fill on top; nothing is drawn when method_31578 is false.
     */
    private static void renderItemStyleDurabilityBar(class_332 guiGraphics, class_1799 stack, int itemX, int itemY) {
        if (!stack.method_31578()) {
            return;
        }

        // The width and color of the fill come from the stack itself; alpha is added because the
        // returned color is used as plain RGB.
        int barWidth = stack.method_31579();
        int barColor = 0xFF000000 | stack.method_31580();
        int x = itemX + 2;
        int y = itemY + 13;
        guiGraphics.method_25294(x, y, x + 13, y + 2, 0xFF000000);
        guiGraphics.method_25294(x, y, x + barWidth, y + 1, barColor);
    }
}
