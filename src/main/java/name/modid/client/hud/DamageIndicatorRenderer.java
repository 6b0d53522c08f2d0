/*
 * Detects damage by comparing each tracked living entity's health and hurt time with the previous
 * tick's values, and turns the detected hits into timed popups. onClientTick rebuilds the two
 * snapshot maps from scratch each tick, so entities that disappear drop out, and then removes
 * popups past their lifetime. render only reads POPUPS: it projects each popup to the screen and
 * draws it rising and fading. All three collections are static and unsynchronized, so the tick and
 * render calls need to run on one thread.
 */
package name.modid.client.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

/**
 * Floating damage numbers: scans entities in the client tick to detect health changes
 * (tracking health and hurt time) and shows a fading popup in a color you choose, in the HUD.
 * Toggled by {@link ClientVisualSettings#isDamageIndicatorEnabled()}. When a new hurt is seen
 * without a health drop, a configured estimated damage can be shown instead.
 */
@Environment(EnvType.CLIENT)
public final class DamageIndicatorRenderer {
    /**
     * Previous tick's values, keyed by the id from method_5628; replaced wholesale at the end of
     * each tick.
     */
    private static final Map<Integer, Float> LAST_HEALTH_BY_ID = new HashMap<>();
    private static final Map<Integer, Integer> LAST_HURT_TIME_BY_ID = new HashMap<>();
    /**
     * Active popups in creation order; addPopup appends them, and only cullExpired or the reset at
     * the top of onClientTick removes them.
     */
    private static final List<PopupEntry> POPUPS = new ArrayList<>();

    private DamageIndicatorRenderer() {}

    public static void onClientTick(class_310 client) {
        // Disabling the feature or having no world wipes all state, so re-enabling does not
        // compare against stale health and produce false popups.
        if (!ClientVisualSettings.isDamageIndicatorEnabled() || client.field_1687 == null) {
            LAST_HEALTH_BY_ID.clear();
            LAST_HURT_TIME_BY_ID.clear();
            POPUPS.clear();
            return;
        }

        Map<Integer, Float> current = new HashMap<>();
        Map<Integer, Integer> currentHurtTime = new HashMap<>();
        // Holds the ids already handled so the local player is not tracked twice if the entity
        // loop already included it.
        Set<Integer> processed = new HashSet<>();

        for (class_1297 entity : client.field_1687.method_18112()) {
            if (!(entity instanceof class_1309 living) || !shouldTrackEntity(living)) {
                continue;
            }
            processed.add(living.method_5628());
            trackHealthChange(living, current, currentHurtTime);
        }

        // Tracks the local player separately when the entity iteration did not include it.
        if (client.field_1724 != null && shouldTrackEntity(client.field_1724)
                && !processed.contains(client.field_1724.method_5628())) {
            trackHealthChange(client.field_1724, current, currentHurtTime);
        }

        // Swaps in this tick's snapshot. Ids not seen this tick are dropped, so an entity that
        // reappears later has no previous value and gets no popup on its first tick back.
        LAST_HEALTH_BY_ID.clear();
        LAST_HEALTH_BY_ID.putAll(current);
        LAST_HURT_TIME_BY_ID.clear();
        LAST_HURT_TIME_BY_ID.putAll(currentHurtTime);

        cullExpired();
    }

    private static void trackHealthChange(class_1309 living, Map<Integer, Float> current,
                                         Map<Integer, Integer> currentHurtTime) {
        int id = living.method_5628();
        float health = living.method_6032();
        int hurtTime = living.field_6235;
        current.put(id, health);
        currentHurtTime.put(id, hurtTime);

        Float previous = LAST_HEALTH_BY_ID.get(id);
        Integer previousHurtTime = LAST_HURT_TIME_BY_ID.get(id);
        // On first sighting only the baseline is stored.
        if (previous == null) {
            return;
        }

        float delta = previous - health;
        // The 0.09 threshold ignores tiny float differences; a health increase gives a negative
        // delta and no popup.
        if (delta > 0.09f) {
            addPopup(living, delta, false);
            return;
        }

        // Falls back to an estimate only when health did not drop; e.g. a setting of 25 tenths
        // shows "~-2.5".
        if (ClientVisualSettings.getDamageIndicatorDetectMode()
                == ClientVisualSettings.DamageIndicatorDetectMode.EXACT_OR_ESTIMATED
                && isNewHurtEvent(previousHurtTime, hurtTime)) {
            float estimated = ClientVisualSettings.getDamageIndicatorEstimatedDamageTenths() / 10f;
            addPopup(living, estimated, true);
        }
    }

    private static void addPopup(class_1309 living, float damage, boolean estimated) {
        // Random jitter of up to ±0.225 on x and z keeps simultaneous popups apart; the popup
        // starts 0.35 above the method_17682 offset from the method_73189 position.
        double spreadX = (living.method_59922().method_43058() - 0.5) * 0.45;
        double spreadZ = (living.method_59922().method_43058() - 0.5) * 0.45;
        class_243 pos = living.method_73189().method_1031(spreadX, living.method_17682() + 0.35, spreadZ);
        POPUPS.add(new PopupEntry(pos, damage, System.currentTimeMillis(), estimated));
    }

    private static boolean isNewHurtEvent(Integer previousHurtTime, int currentHurtTime) {
        // A hit is new only when the current hurt time is positive and either the previous one was
        // 0 or less or it jumped by more than 1: previous 5 and current 9 counts as new, previous
        // 9 and current 10 does not.
        if (currentHurtTime <= 0 || previousHurtTime == null) {
            return false;
        }
        return previousHurtTime <= 0 || currentHurtTime > previousHurtTime + 1;
    }

    public static void render(class_332 guiGraphics) {
        if (!ClientVisualSettings.isDamageIndicatorEnabled()) {
            return;
        }
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842 || POPUPS.isEmpty()) {
            return;
        }

        long now = System.currentTimeMillis();
        long lifetimeMs = ClientVisualSettings.getDamageIndicatorLifetimeMs();
        int rgb = ClientVisualSettings.getDamageIndicatorColor() & 0x00FFFFFF;
        float scale = ClientVisualSettings.getDamageIndicatorScaleFactor();

        double guiWidth = client.method_22683().method_4486();
        double guiHeight = client.method_22683().method_4502();

        for (PopupEntry popup : POPUPS) {
            // Age as a fraction of the lifetime: 300 ms into a 1000 ms lifetime gives 0.3, which
            // lifts the popup by 0.18 and sets alpha to 255 - round(76.5) = 178.
            float progress = (float) (now - popup.createdAt()) / lifetimeMs;
            // Expired popups are skipped here; the next cullExpired during a tick removes them.
            if (progress >= 1.0f) {
                continue;
            }

            class_243 worldPos = popup.basePos().method_1031(0.0, progress * 0.6, 0.0);
            // The projection yields normalized device coordinates; they are mapped to GUI pixels
            // below, with y flipped.
            class_243 screen = client.field_1773.method_70778(worldPos);
            if (!isUsableScreenPos(screen, client)) {
                continue;
            }

            String text = formatDamage(popup.damage(), popup.estimated());
            int textWidth = client.field_1772.method_1727(text);
            // Worked example: NDC x 0.5 with a GUI width of 400 gives 300, and NDC y 0.5 with a
            // GUI height of 240 gives 60.
            double px = (screen.field_1352 * 0.5 + 0.5) * guiWidth;
            double py = (1.0 - (screen.field_1351 * 0.5 + 0.5)) * guiHeight;
            int alpha = 255 - Math.round(progress * 255f);
            int color = (alpha << 24) | rgb;
            // The shadow is black at the same alpha and is drawn one unit down and right before
            // the main text.
            int shadowColor = alpha << 24;

            Matrix3x2fStack pose = guiGraphics.method_51448();
            pose.pushMatrix();
            pose.translate((float) px, (float) py);
            pose.scale(scale, scale);
            // Centers the text on the projected point; the offset is in scaled units because it is
            // applied after the scale.
            int sx = Math.round(-(textWidth / 2.0f));
            guiGraphics.method_25303(client.field_1772, text, sx + 1, 1, shadowColor);
            guiGraphics.method_25303(client.field_1772, text, sx, 0, color);
            pose.popMatrix();
        }
    }

    /**
     * The caller only passes living entities. Players are tracked unless method_7325 is true,
     * whatever the target mode; all other entities are tracked only in EVERY_ENTITY mode.
     */
    private static boolean shouldTrackEntity(class_1309 entity) {
        if (!entity.method_5805()) {
            return false;
        }
        if (entity instanceof class_1657 player) {
            return !player.method_7325();
        }
        return ClientVisualSettings.getDamageIndicatorTargetMode()
                == ClientVisualSettings.DamageIndicatorTargetMode.EVERY_ENTITY;
    }

    /**
     * Rejects null or non-finite projections and depth outside -1..1; x and y may overshoot the
     * screen by 0.25, so popups partly off the edge are still drawn.
     */
    private static boolean isUsableScreenPos(class_243 screen, class_310 client) {
        if (screen == null || !Double.isFinite(screen.field_1352) || !Double.isFinite(screen.field_1351)
                || !Double.isFinite(screen.field_1350)) {
            return false;
        }
        return screen.field_1350 >= -1.0
                && screen.field_1350 <= 1.0
                && screen.field_1352 >= -1.25
                && screen.field_1351 >= -1.25
                && screen.field_1352 <= 1.25
                && screen.field_1351 <= 1.25;
    }

    private static String formatDamage(float damage, boolean estimated) {
        // Whole values drop the decimal: 4.0 gives "-4", 2.5 gives "-2.5", and an estimated 3.0
        // gives "~-3".
        int tenths = Math.round(damage * 10f);
        String prefix = estimated ? "~-" : "-";
        if (tenths % 10 == 0) {
            return prefix + tenths / 10;
        }
        return prefix + (tenths / 10.0f);
    }

    private static void cullExpired() {
        long now = System.currentTimeMillis();
        long lifetimeMs = ClientVisualSettings.getDamageIndicatorLifetimeMs();
        Iterator<PopupEntry> it = POPUPS.iterator();
        while (it.hasNext()) {
            // Uses a strict greater-than, so a popup exactly at its lifetime survives this pass,
            // though render already skips it.
            if (now - it.next().createdAt() > lifetimeMs) {
                it.remove();
            }
        }
    }

    @Environment(EnvType.CLIENT)
    private record PopupEntry(class_243 basePos, float damage, long createdAt, boolean estimated) {}
}
