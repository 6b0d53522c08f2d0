/*
 * Keeps every client visual setting as shared static state, exposes it through getters, clamping
 * setters, boolean toggles and enum cyclers, and persists it to one pretty-printed JSON file in
 * the loader's config directory. The field initializers are the values in effect until load()
 * runs. load() then overwrites them key by key, and most numbers pass through the public setters
 * so the same range clamps apply to file data. save() writes everything back: feature settings go
 * in the root object, and panel position, scroll and section-expansion flags go in a nested "gui"
 * object. The helpers at the end handle clamping, colour packing, JSON reading with fallbacks,
 * enum parsing and the specific-item set.
 */
package name.modid.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class ClientVisualSettings {
	/**
	 * Pretty printing indents the written file so it can be edited by hand. Only save() uses this
	 * instance; load() parses with JsonParser directly.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * Resolved once at class initialization against FabricLoader's config directory, so save() and
	 * load() always touch the same file.
	 */
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("lucidmod-client.json");

	/**
	 * Master switch for the item features: shouldApplyViewModel requires both this and
	 * viewModelEnabled, while shouldLowerShield checks only this flag.
	 */
	private static boolean lowItemsEnabled = true;
	private static boolean viewModelEnabled = true;
	/**
	 * Percentages kept in 0..100 by clampToPercent in their setters, which load() also calls, so
	 * out-of-range file values are pulled back into range.
	 */
	private static int lowFire = 50;
	private static int lowShield = 50;
	/**
	 * Item scale percentages kept in 20..200 by clampScale; getItemScaleXFactor and
	 * getItemScaleYFactor turn them into multipliers, for example 150 becomes 1.5f.
	 */
	private static int itemScaleX = 100;
	private static int itemScaleY = 100;
	/**
	 * While true, each item-scale setter copies its result onto the other axis, so X and Y stay
	 * equal.
	 */
	private static boolean linkScaleAxes = true;
	private static TargetMode targetMode = TargetMode.EVERY_ITEM;
	/**
	 * Derived display text for specificItems, recomputed by rebuildSpecificItemsText after every
	 * change to the set. It is never parsed back and is not saved; only the set is written to the
	 * file.
	 */
	private static String specificItemsText = "minecraft:shield";
	/**
	 * Set.of gives an immutable set, so changes never mutate it in place: toggleSpecificItem and
	 * load() each replace the whole reference with a new set.
	 */
	private static Set<class_2960> specificItems = Set.of(class_2960.method_60656("shield"));

    /**
     * Built once at class initialization from the keys of class_7923.field_41178, converted with
     * toString and sorted as plain strings. findItemMatches searches this list, so its results
     * come out in this alphabetical order.
     */
    private static final List<String> ALL_ITEM_IDS = class_7923.field_41178.method_10235().stream()
            .map(class_2960::toString)
            .sorted()
            .toList();

	private static boolean armorHudEnabled = true;
	private static boolean armorHudShowBottles = true;
	/**
	 * Enum fields are saved by constant name(), so renaming a constant makes older files fall back
	 * to the current value through enumValue.
	 */
	private static ArmorHudLayout armorHudLayout = ArmorHudLayout.VERTICAL;
    private static BottleDisplayMode bottleDisplayMode = BottleDisplayMode.TEXT;
    private static DurabilityDisplayMode durabilityDisplayMode = DurabilityDisplayMode.VALUE;
	/**
	 * HUD anchor coordinates, held in -2000..2000 by their setters. The other HUD positions below
	 * use the same range.
	 */
	private static int armorHudX = 8;
	private static int armorHudY = 8;
    /**
     * Percent scale held in 50..200 by setArmorHudScale; getArmorHudScaleFactor divides by 100.
     */
    private static int armorHudScale = 100;

    /**
     * Per-slot transforms, four entries each, indexed through armorSlotIndex. The arrays are final
     * and changed in place, so load() fills them with readIntArray instead of reassigning them,
     * and save() writes them in index order.
     */
    private static final int[] armorHudItemOffsetX = new int[]{0, 0, 0, 0};
    private static final int[] armorHudItemOffsetY = new int[]{0, 0, 0, 0};
    private static final int[] armorHudItemScale = new int[]{100, 100, 100, 100};

	private static boolean armorBreakWarningEnabled = true;
	/**
	 * Held in 1..50 by setArmorBreakWarningThreshold.
	 */
	private static int armorBreakWarningThreshold = 10;
	private static int armorBreakWarningX = 8;
	private static int armorBreakWarningY = 96;
    private static int armorBreakWarningScale = 100;

	private static boolean speedDisplayEnabled = true;
	private static SpeedUnit speedUnit = SpeedUnit.BLOCKS_PER_SECOND;
	private static int speedDisplayX = 8;
	private static int speedDisplayY = 72;
    private static int speedDisplayScale = 100;
	/**
	 * Held in 0..3 by setSpeedDisplayDecimals.
	 */
	private static int speedDisplayDecimals = 2;

	private static boolean pearlPreviewEnabled = true;
	private static PearlPreviewMode pearlPreviewMode = PearlPreviewMode.SELF_ONLY;
	private static NotThrownPearlMode notThrownPearlMode = NotThrownPearlMode.COLOR;
	/**
	 * Per-channel additive values held in 0..255 by their setters.
	 */
	private static int pearlReadyAddR = 0;
	private static int pearlReadyAddG = 0;
	private static int pearlReadyAddB = 0;
	/**
	 * Held in 60..600 by setPearlNotThrownFlickerMs.
	 */
	private static int pearlNotThrownFlickerMs = 170;
	/**
	 * Colour channels held in 0..255 and combined into one packed int by getPearlSelfColor and
	 * getPearlOthersColor through rgb.
	 */
	private static int pearlSelfColorR = 80;
	private static int pearlSelfColorG = 204;
	private static int pearlSelfColorB = 255;
	private static int pearlOthersColorR = 255;
	private static int pearlOthersColorG = 128;
	private static int pearlOthersColorB = 128;
	private static boolean damageIndicatorEnabled = true;
	private static DamageIndicatorTargetMode damageIndicatorTargetMode = DamageIndicatorTargetMode.EVERY_ENTITY;
	private static DamageIndicatorDetectMode damageIndicatorDetectMode = DamageIndicatorDetectMode.EXACT_HEALTH;
    private static int damageIndicatorColorR = 255;
    private static int damageIndicatorColorG = 94;
    private static int damageIndicatorColorB = 94;
    /**
     * Percent scale in 50..400; the default 180 becomes 1.8f in getDamageIndicatorScaleFactor.
     */
    private static int damageIndicatorScale = 180;
    /**
     * Held in 300..3000 by setDamageIndicatorLifetimeMs.
     */
    private static int damageIndicatorLifetimeMs = 900;
	/**
	 * Held in 1..40 by its setter.
	 */
	private static int damageIndicatorEstimatedDamageTenths = 10;
	private static boolean tntTimerEnabled = true;
	private static boolean creeperTimerEnabled = true;
    /**
     * Heights in hundredths, held in 0..300; the matching offset getters divide by 100, so 115
     * becomes 1.15f.
     */
    private static int tntTimerHeight = 115;
    private static int creeperTimerHeight = 105;

    private static boolean totemCounterEnabled = true;
    private static int totemCounterX = 8;
    private static int totemCounterY = 160;
    private static int totemCounterScale = 100;

    private static boolean keystrokesEnabled = false;
    private static boolean keystrokesShowJump = true;
    private static boolean keystrokesShowLmb = true;
    private static boolean keystrokesShowRmb = true;
    private static int keystrokesX = 8;
    private static int keystrokesY = 188;
    private static int keystrokesScale = 100;
    private static int keystrokesIdleColorR = 88;
    private static int keystrokesIdleColorG = 96;
    private static int keystrokesIdleColorB = 108;
    private static int keystrokesPressedColorR = 92;
    private static int keystrokesPressedColorG = 127;
    private static int keystrokesPressedColorB = 175;
    private static int keystrokesBackgroundColorR = 22;
    private static int keystrokesBackgroundColorG = 26;
    private static int keystrokesBackgroundColorB = 32;
    /**
     * Kept apart from the background RGB channels: getKeystrokesBackgroundColor packs with a full
     * 0xFF alpha, so a caller that wants this alpha must combine it separately.
     */
    private static int keystrokesBackgroundAlpha = 200;
    private static int keystrokesTextColorR = 226;
    private static int keystrokesTextColorG = 235;
    private static int keystrokesTextColorB = 249;
    private static boolean healthAlertEnabled = false;
    private static boolean healthAlertMessageEnabled = true;
    private static boolean healthAlertOverlayEnabled = true;
    /**
     * Held in 1..20 by setHealthAlertThreshold.
     */
    private static int healthAlertThreshold = 8;
    /**
     * Also used as the fallback in setHealthAlertMessageText, which restores it whenever the given
     * text is null or blank after trimming.
     */
    private static String healthAlertMessageText = "Health low! (%health% HP)";
    private static int healthAlertMessageColorR = 255;
    private static int healthAlertMessageColorG = 94;
    private static int healthAlertMessageColorB = 94;
    private static int healthAlertOverlayColorR = 255;
    private static int healthAlertOverlayColorG = 68;
    private static int healthAlertOverlayColorB = 68;
    private static boolean autoGgEnabled = false;
    /**
     * Also the fallback in setAutoGgMessagesText, which caps the text at 180 characters.
     */
    private static String autoGgMessagesText = "gg";
    private static boolean notificationsEnabled = true;
    /**
     * Held in 500..10000 by setNotificationDurationMs.
     */
    private static int notificationDurationMs = 1800;
    private static int notificationHudX = 8;
    private static int notificationHudY = 132;
    private static int notificationHudScale = 100;
    private static boolean nickHiderEnabled = false;
    private static NickHideTargetMode nickHideTargetMode = NickHideTargetMode.SELF_AND_OTHERS;
    private static NickHideSkinMode nickHideSkinMode = NickHideSkinMode.AUTO;

    /**
     * Integer.MIN_VALUE marks "no stored position". hasRenderPanelPosition tests for it, and
     * neither the setters nor load() clamp these values, so the marker survives a save and load
     * round trip.
     */
    private static int renderPanelX = Integer.MIN_VALUE;
    private static int renderPanelY = Integer.MIN_VALUE;
    /**
     * Never negative: both setRenderPanelScroll and load() apply Math.max(0, ...).
     */
    private static int renderPanelScroll = 0;

    /**
     * Section expansion flags. They are plain fields with no toggles and are saved only inside the
     * "gui" object.
     */
    private static boolean lowItemsExpanded = true;
    private static boolean armorHudExpanded = false;
    private static boolean armorWarningExpanded = false;
    private static boolean speedDisplayExpanded = false;
    private static boolean pearlPreviewExpanded = false;
    private static boolean damageIndicatorExpanded = false;
    private static boolean tntTimerExpanded = false;
    private static boolean creeperTimerExpanded = false;
    private static boolean totemCounterExpanded = false;
    private static boolean keystrokesExpanded = false;
    private static boolean healthAlertExpanded = false;
    private static boolean autoGgExpanded = false;
    private static boolean notificationsExpanded = false;
    private static boolean nickHiderExpanded = false;

	/**
	 * Private so the class is used only through its static members.
	 */
	private ClientVisualSettings() {
	}

	public static int getLowFire() {
		return lowFire;
	}

	/**
	 * Out-of-range input is pinned, not rejected: 150 stores 100 and -5 stores 0. setLowShield
	 * behaves the same.
	 */
	public static void setLowFire(int value) {
		lowFire = clampToPercent(value);
	}

	public static boolean isLowItemsEnabled() {
		return lowItemsEnabled;
	}

	public static void setLowItemsEnabled(boolean enabled) {
		lowItemsEnabled = enabled;
	}

	public static void toggleLowItemsEnabled() {
		lowItemsEnabled = !lowItemsEnabled;
	}

	public static boolean isViewModelEnabled() {
		return viewModelEnabled;
	}

	public static void setViewModelEnabled(boolean enabled) {
		viewModelEnabled = enabled;
	}

	public static void toggleViewModelEnabled() {
		viewModelEnabled = !viewModelEnabled;
	}

	public static int getLowShield() {
		return lowShield;
	}

	public static void setLowShield(int value) {
		lowShield = clampToPercent(value);
	}

	public static int getItemScaleX() {
		return itemScaleX;
	}

	/**
	 * With the axes linked, setItemScaleX(250) clamps to 200 and also sets Y to 200. With them
	 * unlinked, only X changes.
	 */
	public static void setItemScaleX(int value) {
		itemScaleX = clampScale(value);
		if (linkScaleAxes) {
			itemScaleY = itemScaleX;
		}
	}

	public static int getItemScaleY() {
		return itemScaleY;
	}

	/**
	 * Mirror of setItemScaleX: when linked, the clamped Y is copied onto X.
	 */
	public static void setItemScaleY(int value) {
		itemScaleY = clampScale(value);
		if (linkScaleAxes) {
			itemScaleX = itemScaleY;
		}
	}

	public static boolean isLinkScaleAxes() {
		return linkScaleAxes;
	}

	/**
	 * Turning linking on makes X the winner: with X=150 and Y=80, both become 150. Turning it off
	 * leaves both numbers as they are.
	 */
	public static void setLinkScaleAxes(boolean link) {
		linkScaleAxes = link;
		if (linkScaleAxes) {
			itemScaleY = itemScaleX;
		}
	}

	/**
	 * Goes through setLinkScaleAxes rather than flipping the field, so enabling the link also runs
	 * the Y-from-X sync.
	 */
	public static void toggleLinkScaleAxes() {
		setLinkScaleAxes(!linkScaleAxes);
	}

	public static TargetMode getTargetMode() {
		return targetMode;
	}

	/**
	 * The modulo wraps past the last constant: from SPECIFIC_ITEMS (ordinal 3) the next index is
	 * (3 + 1) % 4 = 0, which is EVERY_ITEM. Cycle order is the declaration order of the constants.
	 */
	public static void cycleTargetMode() {
		TargetMode[] modes = TargetMode.values();
		int nextIndex = (targetMode.ordinal() + 1) % modes.length;
		targetMode = modes[nextIndex];
	}

	public static String getSpecificItemsText() {
		return specificItemsText;
	}

    /**
     * Null and blank queries both become "" and return the first limit ids of the sorted list.
     * Otherwise the query is trimmed and lower-cased, then matched as a substring of each id's
     * full string, so "shi" matches any id containing "shi". A negative limit makes Stream.limit
     * throw IllegalArgumentException.
     */
    public static List<String> findItemMatches(String query, int limit) {
        String normalized = query == null ? "" : query.trim().toLowerCase();
        if (normalized.isEmpty()) {
            return ALL_ITEM_IDS.stream().limit(limit).toList();
        }

        return ALL_ITEM_IDS.stream()
                .filter(id -> id.contains(normalized))
                .limit(limit)
                .toList();
    }

    /**
     * Parses the string with class_2960.method_12829; a null result counts as not selected, so
     * unparseable input returns false without throwing.
     */
    public static boolean isSpecificItemSelected(String itemId) {
        class_2960 id = class_2960.method_12829(itemId);
        return id != null && specificItems.contains(id);
    }

    /**
     * Flips membership of one id and then refreshes specificItemsText. Unparseable ids return
     * early with nothing changed, including the text.
     */
    public static void toggleSpecificItem(String itemId) {
        class_2960 id = class_2960.method_12829(itemId);
        if (id == null) {
            return;
        }

        // A copy is needed because the current set may be the immutable Set.of default. Swapping
        // in the new reference also means no reader sees a half-modified set.
        Set<class_2960> next = new HashSet<>(specificItems);
        // HashSet.add returns false when the id is already present, so one call both detects
        // membership and, through remove, turns the toggle off.
        if (!next.add(id)) {
            next.remove(id);
        }

        specificItems = next;
        rebuildSpecificItemsText();
    }

    /**
     * Counts the set itself, not the entries in specificItemsText.
     */
    public static int getSpecificItemsCount() {
        return specificItems.size();
    }

	public static boolean isArmorHudEnabled() {
		return armorHudEnabled;
	}

	public static void setArmorHudEnabled(boolean enabled) {
		armorHudEnabled = enabled;
	}

	public static void toggleArmorHudEnabled() {
		armorHudEnabled = !armorHudEnabled;
	}

	public static boolean isArmorHudShowBottles() {
		return armorHudShowBottles;
	}

	public static void setArmorHudShowBottles(boolean show) {
		armorHudShowBottles = show;
	}

	public static void toggleArmorHudShowBottles() {
		armorHudShowBottles = !armorHudShowBottles;
	}

	public static ArmorHudLayout getArmorHudLayout() {
		return armorHudLayout;
	}

	/**
	 * With two constants the cycle alternates: VERTICAL (0) goes to (0 + 1) % 2 = 1, HORIZONTAL,
	 * and back.
	 */
	public static void cycleArmorHudLayout() {
		ArmorHudLayout[] values = ArmorHudLayout.values();
		armorHudLayout = values[(armorHudLayout.ordinal() + 1) % values.length];
	}

	public static BottleDisplayMode getBottleDisplayMode() {
		return bottleDisplayMode;
	}

	public static void cycleBottleDisplayMode() {
		BottleDisplayMode[] values = BottleDisplayMode.values();
		bottleDisplayMode = values[(bottleDisplayMode.ordinal() + 1) % values.length];
	}

	public static DurabilityDisplayMode getDurabilityDisplayMode() {
		return durabilityDisplayMode;
	}

	/**
	 * Three-step cycle: BAR (2) goes to (2 + 1) % 3 = 0, which is VALUE.
	 */
	public static void cycleDurabilityDisplayMode() {
		DurabilityDisplayMode[] values = DurabilityDisplayMode.values();
		durabilityDisplayMode = values[(durabilityDisplayMode.ordinal() + 1) % values.length];
	}

    public static int getArmorHudX() {
        return armorHudX;
    }

    /**
     * Example: 2500 stores 2000 and -3000 stores -2000. The Y setter and the other HUD coordinate
     * setters use the same bounds.
     */
    public static void setArmorHudX(int value) {
        armorHudX = clampRange(value, -2000, 2000);
    }

    public static int getArmorHudY() {
        return armorHudY;
    }

    public static void setArmorHudY(int value) {
        armorHudY = clampRange(value, -2000, 2000);
    }

    public static int getArmorHudScale() {
        return armorHudScale;
    }

    /**
     * Range 50..200, so 30 stores 50.
     */
    public static void setArmorHudScale(int value) {
        armorHudScale = clampRange(value, 50, 200);
    }

	/**
	 * Float division, so 125 gives 1.25f rather than an integer-truncated 1.
	 */
	public static float getArmorHudScaleFactor() {
        return armorHudScale / 100.0f;
    }

    /**
     * Every per-slot accessor goes through armorSlotIndex, so a slot outside the four mapped
     * constants reads and writes entry 0.
     */
    public static int getArmorHudItemOffsetX(class_1304 slot) {
        return armorHudItemOffsetX[armorSlotIndex(slot)];
    }

    public static void setArmorHudItemOffsetX(class_1304 slot, int value) {
        // Offsets are held in -600..600; the Y offset setter uses the same bounds.
        armorHudItemOffsetX[armorSlotIndex(slot)] = clampRange(value, -600, 600);
    }

    public static int getArmorHudItemOffsetY(class_1304 slot) {
        return armorHudItemOffsetY[armorSlotIndex(slot)];
    }

    public static void setArmorHudItemOffsetY(class_1304 slot, int value) {
        armorHudItemOffsetY[armorSlotIndex(slot)] = clampRange(value, -600, 600);
    }

    public static int getArmorHudItemScale(class_1304 slot) {
        return armorHudItemScale[armorSlotIndex(slot)];
    }

    public static void setArmorHudItemScale(class_1304 slot, int value) {
        // Per-slot scale is held in 50..250, a wider ceiling than the 200 used for the whole HUD.
        armorHudItemScale[armorSlotIndex(slot)] = clampRange(value, 50, 250);
    }

    /**
     * Example: a stored 180 gives 1.8f. This multiplier is separate from getArmorHudScaleFactor.
     */
    public static float getArmorHudItemScaleFactor(class_1304 slot) {
        return getArmorHudItemScale(slot) / 100.0f;
    }

    /**
     * Restores the same values the arrays start with (0, 0, 100) for the one index the slot maps
     * to; the other slots are untouched.
     */
    public static void resetArmorHudItemTransform(class_1304 slot) {
        int index = armorSlotIndex(slot);
        armorHudItemOffsetX[index] = 0;
        armorHudItemOffsetY[index] = 0;
        armorHudItemScale[index] = 100;
    }

	public static boolean isArmorBreakWarningEnabled() {
		return armorBreakWarningEnabled;
	}

	public static void setArmorBreakWarningEnabled(boolean enabled) {
		armorBreakWarningEnabled = enabled;
	}

	public static void toggleArmorBreakWarningEnabled() {
		armorBreakWarningEnabled = !armorBreakWarningEnabled;
	}

	public static int getArmorBreakWarningThreshold() {
		return armorBreakWarningThreshold;
	}

	public static void setArmorBreakWarningThreshold(int value) {
		// Example: 0 stores 1 and 75 stores 50.
		armorBreakWarningThreshold = clampRange(value, 1, 50);
	}

	public static int getArmorBreakWarningX() {
		return armorBreakWarningX;
	}

	public static void setArmorBreakWarningX(int value) {
		armorBreakWarningX = clampRange(value, -2000, 2000);
	}

	public static int getArmorBreakWarningY() {
		return armorBreakWarningY;
	}

	public static void setArmorBreakWarningY(int value) {
		armorBreakWarningY = clampRange(value, -2000, 2000);
	}

    public static int getArmorBreakWarningScale() {
        return armorBreakWarningScale;
    }

    public static void setArmorBreakWarningScale(int value) {
        // Range 50..300, wider than the armour HUD's 200 ceiling.
        armorBreakWarningScale = clampRange(value, 50, 300);
    }

	public static float getArmorBreakWarningScaleFactor() {
        return armorBreakWarningScale / 100.0f;
    }

	public static boolean isSpeedDisplayEnabled() {
		return speedDisplayEnabled;
	}

	public static void setSpeedDisplayEnabled(boolean enabled) {
		speedDisplayEnabled = enabled;
	}

	public static void toggleSpeedDisplayEnabled() {
		speedDisplayEnabled = !speedDisplayEnabled;
	}

	public static SpeedUnit getSpeedUnit() {
		return speedUnit;
	}

	/**
	 * Two units, so each call alternates between them.
	 */
	public static void cycleSpeedUnit() {
		SpeedUnit[] values = SpeedUnit.values();
		speedUnit = values[(speedUnit.ordinal() + 1) % values.length];
	}

	public static int getSpeedDisplayX() {
		return speedDisplayX;
	}

	public static void setSpeedDisplayX(int value) {
		speedDisplayX = clampRange(value, -2000, 2000);
	}

	public static int getSpeedDisplayY() {
		return speedDisplayY;
	}

	public static void setSpeedDisplayY(int value) {
		speedDisplayY = clampRange(value, -2000, 2000);
	}

    public static int getSpeedDisplayScale() {
        return speedDisplayScale;
    }

    public static void setSpeedDisplayScale(int value) {
        speedDisplayScale = clampRange(value, 50, 300);
    }

	public static float getSpeedDisplayScaleFactor() {
        return speedDisplayScale / 100.0f;
    }

	public static int getSpeedDisplayDecimals() {
		return speedDisplayDecimals;
	}

	public static void setSpeedDisplayDecimals(int value) {
		// Example: 5 stores 3 and -1 stores 0.
		speedDisplayDecimals = clampRange(value, 0, 3);
	}

	public static boolean isPearlPreviewEnabled() {
		return pearlPreviewEnabled;
	}

	public static void setPearlPreviewEnabled(boolean enabled) {
		pearlPreviewEnabled = enabled;
	}

	public static void togglePearlPreviewEnabled() {
		pearlPreviewEnabled = !pearlPreviewEnabled;
	}

	public static PearlPreviewMode getPearlPreviewMode() {
		return pearlPreviewMode;
	}

	public static void cyclePearlPreviewMode() {
		PearlPreviewMode[] values = PearlPreviewMode.values();
		pearlPreviewMode = values[(pearlPreviewMode.ordinal() + 1) % values.length];
	}

	public static NotThrownPearlMode getNotThrownPearlMode() {
		return notThrownPearlMode;
	}

	public static void cycleNotThrownPearlMode() {
		NotThrownPearlMode[] values = NotThrownPearlMode.values();
		notThrownPearlMode = values[(notThrownPearlMode.ordinal() + 1) % values.length];
	}

	public static int getPearlReadyAddR() {
		return pearlReadyAddR;
	}

	public static void setPearlReadyAddR(int value) {
		pearlReadyAddR = clampRange(value, 0, 255);
	}

	public static int getPearlReadyAddG() {
		return pearlReadyAddG;
	}

	public static void setPearlReadyAddG(int value) {
		pearlReadyAddG = clampRange(value, 0, 255);
	}

	public static int getPearlReadyAddB() {
		return pearlReadyAddB;
	}

	public static void setPearlReadyAddB(int value) {
		pearlReadyAddB = clampRange(value, 0, 255);
	}

	public static int getPearlNotThrownFlickerMs() {
		return pearlNotThrownFlickerMs;
	}

	public static void setPearlNotThrownFlickerMs(int value) {
		// Example: 30 stores 60 and 1000 stores 600.
		pearlNotThrownFlickerMs = clampRange(value, 60, 600);
	}

	public static int getPearlSelfColorR() {
		return pearlSelfColorR;
	}

	public static void setPearlSelfColorR(int value) {
		pearlSelfColorR = clampRange(value, 0, 255);
	}

	public static int getPearlSelfColorG() {
		return pearlSelfColorG;
	}

	public static void setPearlSelfColorG(int value) {
		pearlSelfColorG = clampRange(value, 0, 255);
	}

	public static int getPearlSelfColorB() {
		return pearlSelfColorB;
	}

	public static void setPearlSelfColorB(int value) {
		pearlSelfColorB = clampRange(value, 0, 255);
	}

	public static int getPearlOthersColorR() {
		return pearlOthersColorR;
	}

	public static void setPearlOthersColorR(int value) {
		pearlOthersColorR = clampRange(value, 0, 255);
	}

	public static int getPearlOthersColorG() {
		return pearlOthersColorG;
	}

	public static void setPearlOthersColorG(int value) {
		pearlOthersColorG = clampRange(value, 0, 255);
	}

	public static int getPearlOthersColorB() {
		return pearlOthersColorB;
	}

	public static void setPearlOthersColorB(int value) {
		pearlOthersColorB = clampRange(value, 0, 255);
	}

	/**
	 * Packs the three clamped channels with full alpha. The defaults 80, 204, 255 give 0xFF50CCFF.
	 */
	public static int getPearlSelfColor() {
		return rgb(pearlSelfColorR, pearlSelfColorG, pearlSelfColorB);
	}

	/**
	 * The defaults 255, 128, 128 give 0xFF8080 with the top byte set, that is 0xFFFF8080.
	 */
	public static int getPearlOthersColor() {
		return rgb(pearlOthersColorR, pearlOthersColorG, pearlOthersColorB);
	}

	public static boolean isDamageIndicatorEnabled() {
		return damageIndicatorEnabled;
	}

	public static void setDamageIndicatorEnabled(boolean enabled) {
		damageIndicatorEnabled = enabled;
	}

	public static void toggleDamageIndicatorEnabled() {
		damageIndicatorEnabled = !damageIndicatorEnabled;
	}

	public static DamageIndicatorTargetMode getDamageIndicatorTargetMode() {
		return damageIndicatorTargetMode;
	}

	public static void cycleDamageIndicatorTargetMode() {
		DamageIndicatorTargetMode[] values = DamageIndicatorTargetMode.values();
		damageIndicatorTargetMode = values[(damageIndicatorTargetMode.ordinal() + 1) % values.length];
	}

	public static DamageIndicatorDetectMode getDamageIndicatorDetectMode() {
		return damageIndicatorDetectMode;
	}

	public static void cycleDamageIndicatorDetectMode() {
		DamageIndicatorDetectMode[] values = DamageIndicatorDetectMode.values();
		damageIndicatorDetectMode = values[(damageIndicatorDetectMode.ordinal() + 1) % values.length];
	}

    public static int getDamageIndicatorColorR() {
        return damageIndicatorColorR;
    }

    public static void setDamageIndicatorColorR(int value) {
        damageIndicatorColorR = clampRange(value, 0, 255);
    }

    public static int getDamageIndicatorColorG() {
        return damageIndicatorColorG;
    }

    public static void setDamageIndicatorColorG(int value) {
        damageIndicatorColorG = clampRange(value, 0, 255);
    }

    public static int getDamageIndicatorColorB() {
        return damageIndicatorColorB;
    }

    public static void setDamageIndicatorColorB(int value) {
        damageIndicatorColorB = clampRange(value, 0, 255);
    }

    /**
     * The defaults 255, 94, 94 pack to 0xFFFF5E5E.
     */
    public static int getDamageIndicatorColor() {
        return rgb(damageIndicatorColorR, damageIndicatorColorG, damageIndicatorColorB);
    }

    public static int getDamageIndicatorLifetimeMs() {
        return damageIndicatorLifetimeMs;
    }

    public static void setDamageIndicatorLifetimeMs(int value) {
        // Example: 100 stores 300 and 5000 stores 3000.
        damageIndicatorLifetimeMs = clampRange(value, 300, 3000);
    }

    public static int getDamageIndicatorScale() {
        return damageIndicatorScale;
    }

    public static void setDamageIndicatorScale(int value) {
        damageIndicatorScale = clampRange(value, 50, 400);
    }

	/**
	 * The default 180 gives 1.8f.
	 */
	public static float getDamageIndicatorScaleFactor() {
        return damageIndicatorScale / 100.0f;
    }

	public static int getDamageIndicatorEstimatedDamageTenths() {
		return damageIndicatorEstimatedDamageTenths;
	}

	public static void setDamageIndicatorEstimatedDamageTenths(int value) {
		// Example: 0 stores 1 and 55 stores 40.
		damageIndicatorEstimatedDamageTenths = clampRange(value, 1, 40);
	}

	public static boolean isTntTimerEnabled() {
		return tntTimerEnabled;
	}

	public static void setTntTimerEnabled(boolean enabled) {
		tntTimerEnabled = enabled;
	}

	public static void toggleTntTimerEnabled() {
		tntTimerEnabled = !tntTimerEnabled;
	}

	public static boolean isCreeperTimerEnabled() {
		return creeperTimerEnabled;
	}

	public static void setCreeperTimerEnabled(boolean enabled) {
		creeperTimerEnabled = enabled;
	}

	public static void toggleCreeperTimerEnabled() {
		creeperTimerEnabled = !creeperTimerEnabled;
	}

    public static int getTntTimerHeight() {
        return tntTimerHeight;
    }

    public static void setTntTimerHeight(int value) {
        // Range 0..300 in hundredths, so the largest offset is 3.0f.
        tntTimerHeight = clampRange(value, 0, 300);
    }

    /**
     * Example: the default 115 gives 1.15f. The creeper variant uses the same scale, so 105 gives
     * 1.05f.
     */
    public static float getTntTimerHeightOffset() {
        return tntTimerHeight / 100.0f;
    }

    public static int getCreeperTimerHeight() {
        return creeperTimerHeight;
    }

    public static void setCreeperTimerHeight(int value) {
        creeperTimerHeight = clampRange(value, 0, 300);
    }

    public static float getCreeperTimerHeightOffset() {
        return creeperTimerHeight / 100.0f;
    }

    public static boolean isTotemCounterEnabled() {
        return totemCounterEnabled;
    }

    public static void setTotemCounterEnabled(boolean enabled) {
        totemCounterEnabled = enabled;
    }

    public static void toggleTotemCounterEnabled() {
        totemCounterEnabled = !totemCounterEnabled;
    }

    public static int getTotemCounterX() {
        return totemCounterX;
    }

    public static void setTotemCounterX(int value) {
        totemCounterX = clampRange(value, -2000, 2000);
    }

    public static int getTotemCounterY() {
        return totemCounterY;
    }

    public static void setTotemCounterY(int value) {
        totemCounterY = clampRange(value, -2000, 2000);
    }

    public static int getTotemCounterScale() {
        return totemCounterScale;
    }

    public static void setTotemCounterScale(int value) {
        // Range 50..300, matching the other overlay scales.
        totemCounterScale = clampRange(value, 50, 300);
    }

    public static float getTotemCounterScaleFactor() {
        return totemCounterScale / 100.0f;
    }

    public static boolean isKeystrokesEnabled() {
        return keystrokesEnabled;
    }

    public static void setKeystrokesEnabled(boolean enabled) {
        keystrokesEnabled = enabled;
    }

    public static void toggleKeystrokesEnabled() {
        keystrokesEnabled = !keystrokesEnabled;
    }

    public static boolean isKeystrokesShowJump() {
        return keystrokesShowJump;
    }

    public static void setKeystrokesShowJump(boolean show) {
        keystrokesShowJump = show;
    }

    public static void toggleKeystrokesShowJump() {
        keystrokesShowJump = !keystrokesShowJump;
    }

    public static boolean isKeystrokesShowLmb() {
        return keystrokesShowLmb;
    }

    public static void setKeystrokesShowLmb(boolean show) {
        keystrokesShowLmb = show;
    }

    public static void toggleKeystrokesShowLmb() {
        keystrokesShowLmb = !keystrokesShowLmb;
    }

    public static boolean isKeystrokesShowRmb() {
        return keystrokesShowRmb;
    }

    public static void setKeystrokesShowRmb(boolean show) {
        keystrokesShowRmb = show;
    }

    public static void toggleKeystrokesShowRmb() {
        keystrokesShowRmb = !keystrokesShowRmb;
    }

    public static int getKeystrokesX() {
        return keystrokesX;
    }

    public static void setKeystrokesX(int value) {
        keystrokesX = clampRange(value, -2000, 2000);
    }

    public static int getKeystrokesY() {
        return keystrokesY;
    }

    public static void setKeystrokesY(int value) {
        keystrokesY = clampRange(value, -2000, 2000);
    }

    public static int getKeystrokesScale() {
        return keystrokesScale;
    }

    public static void setKeystrokesScale(int value) {
        keystrokesScale = clampRange(value, 50, 300);
    }

    /**
     * Example: 200 gives 2.0f.
     */
    public static float getKeystrokesScaleFactor() {
        return keystrokesScale / 100.0f;
    }

    public static int getKeystrokesIdleColorR() {
        return keystrokesIdleColorR;
    }

    public static void setKeystrokesIdleColorR(int value) {
        keystrokesIdleColorR = clampRange(value, 0, 255);
    }

    public static int getKeystrokesIdleColorG() {
        return keystrokesIdleColorG;
    }

    public static void setKeystrokesIdleColorG(int value) {
        keystrokesIdleColorG = clampRange(value, 0, 255);
    }

    public static int getKeystrokesIdleColorB() {
        return keystrokesIdleColorB;
    }

    public static void setKeystrokesIdleColorB(int value) {
        keystrokesIdleColorB = clampRange(value, 0, 255);
    }

    public static int getKeystrokesPressedColorR() {
        return keystrokesPressedColorR;
    }

    public static void setKeystrokesPressedColorR(int value) {
        keystrokesPressedColorR = clampRange(value, 0, 255);
    }

    public static int getKeystrokesPressedColorG() {
        return keystrokesPressedColorG;
    }

    public static void setKeystrokesPressedColorG(int value) {
        keystrokesPressedColorG = clampRange(value, 0, 255);
    }

    public static int getKeystrokesPressedColorB() {
        return keystrokesPressedColorB;
    }

    public static void setKeystrokesPressedColorB(int value) {
        keystrokesPressedColorB = clampRange(value, 0, 255);
    }

    public static int getKeystrokesBackgroundColorR() {
        return keystrokesBackgroundColorR;
    }

    public static void setKeystrokesBackgroundColorR(int value) {
        keystrokesBackgroundColorR = clampRange(value, 0, 255);
    }

    public static int getKeystrokesBackgroundColorG() {
        return keystrokesBackgroundColorG;
    }

    public static void setKeystrokesBackgroundColorG(int value) {
        keystrokesBackgroundColorG = clampRange(value, 0, 255);
    }

    public static int getKeystrokesBackgroundColorB() {
        return keystrokesBackgroundColorB;
    }

    public static void setKeystrokesBackgroundColorB(int value) {
        keystrokesBackgroundColorB = clampRange(value, 0, 255);
    }

    public static int getKeystrokesBackgroundAlpha() {
        return keystrokesBackgroundAlpha;
    }

    public static void setKeystrokesBackgroundAlpha(int value) {
        // Clamped like a colour channel to 0..255, but it is not part of any packed colour this
        // class returns.
        keystrokesBackgroundAlpha = clampRange(value, 0, 255);
    }

    public static int getKeystrokesTextColorR() {
        return keystrokesTextColorR;
    }

    public static void setKeystrokesTextColorR(int value) {
        keystrokesTextColorR = clampRange(value, 0, 255);
    }

    public static int getKeystrokesTextColorG() {
        return keystrokesTextColorG;
    }

    public static void setKeystrokesTextColorG(int value) {
        keystrokesTextColorG = clampRange(value, 0, 255);
    }

    public static int getKeystrokesTextColorB() {
        return keystrokesTextColorB;
    }

    public static void setKeystrokesTextColorB(int value) {
        keystrokesTextColorB = clampRange(value, 0, 255);
    }

    public static int getKeystrokesIdleColor() {
        return rgb(keystrokesIdleColorR, keystrokesIdleColorG, keystrokesIdleColorB);
    }

    public static int getKeystrokesPressedColor() {
        return rgb(keystrokesPressedColorR, keystrokesPressedColorG, keystrokesPressedColorB);
    }

    /**
     * The packed value always carries alpha 0xFF regardless of keystrokesBackgroundAlpha. The
     * defaults 22, 26, 32 give 0xFF161A20.
     */
    public static int getKeystrokesBackgroundColor() {
        return rgb(keystrokesBackgroundColorR, keystrokesBackgroundColorG, keystrokesBackgroundColorB);
    }

    public static int getKeystrokesTextColor() {
        return rgb(keystrokesTextColorR, keystrokesTextColorG, keystrokesTextColorB);
    }

    public static boolean isHealthAlertEnabled() {
        return healthAlertEnabled;
    }

    public static void setHealthAlertEnabled(boolean enabled) {
        healthAlertEnabled = enabled;
    }

    public static void toggleHealthAlertEnabled() {
        healthAlertEnabled = !healthAlertEnabled;
    }

    public static boolean isHealthAlertMessageEnabled() {
        return healthAlertMessageEnabled;
    }

    public static void setHealthAlertMessageEnabled(boolean enabled) {
        healthAlertMessageEnabled = enabled;
    }

    public static void toggleHealthAlertMessageEnabled() {
        healthAlertMessageEnabled = !healthAlertMessageEnabled;
    }

    public static boolean isHealthAlertOverlayEnabled() {
        return healthAlertOverlayEnabled;
    }

    public static void setHealthAlertOverlayEnabled(boolean enabled) {
        healthAlertOverlayEnabled = enabled;
    }

    public static void toggleHealthAlertOverlayEnabled() {
        healthAlertOverlayEnabled = !healthAlertOverlayEnabled;
    }

    public static int getHealthAlertThreshold() {
        return healthAlertThreshold;
    }

    public static void setHealthAlertThreshold(int value) {
        // Example: 0 stores 1 and 40 stores 20.
        healthAlertThreshold = clampRange(value, 1, 20);
    }

    public static String getHealthAlertMessageText() {
        return healthAlertMessageText;
    }

    public static void setHealthAlertMessageText(String value) {
        // Trims and caps the text at 120 characters; null or blank input restores the default
        // message.
        healthAlertMessageText = sanitizeText(value, "Health low! (%health% HP)", 120);
    }

    public static int getHealthAlertMessageColorR() {
        return healthAlertMessageColorR;
    }

    public static void setHealthAlertMessageColorR(int value) {
        healthAlertMessageColorR = clampRange(value, 0, 255);
    }

    public static int getHealthAlertMessageColorG() {
        return healthAlertMessageColorG;
    }

    public static void setHealthAlertMessageColorG(int value) {
        healthAlertMessageColorG = clampRange(value, 0, 255);
    }

    public static int getHealthAlertMessageColorB() {
        return healthAlertMessageColorB;
    }

    public static void setHealthAlertMessageColorB(int value) {
        healthAlertMessageColorB = clampRange(value, 0, 255);
    }

    public static int getHealthAlertMessageColor() {
        return rgb(healthAlertMessageColorR, healthAlertMessageColorG, healthAlertMessageColorB);
    }

    public static int getHealthAlertOverlayColorR() {
        return healthAlertOverlayColorR;
    }

    public static void setHealthAlertOverlayColorR(int value) {
        healthAlertOverlayColorR = clampRange(value, 0, 255);
    }

    public static int getHealthAlertOverlayColorG() {
        return healthAlertOverlayColorG;
    }

    public static void setHealthAlertOverlayColorG(int value) {
        healthAlertOverlayColorG = clampRange(value, 0, 255);
    }

    public static int getHealthAlertOverlayColorB() {
        return healthAlertOverlayColorB;
    }

    public static void setHealthAlertOverlayColorB(int value) {
        healthAlertOverlayColorB = clampRange(value, 0, 255);
    }

    public static int getHealthAlertOverlayColor() {
        return rgb(healthAlertOverlayColorR, healthAlertOverlayColorG, healthAlertOverlayColorB);
    }

    public static boolean isAutoGgEnabled() {
        return autoGgEnabled;
    }

    public static void setAutoGgEnabled(boolean enabled) {
        autoGgEnabled = enabled;
    }

    public static void toggleAutoGgEnabled() {
        autoGgEnabled = !autoGgEnabled;
    }

    public static String getAutoGgMessagesText() {
        return autoGgMessagesText;
    }

    public static void setAutoGgMessagesText(String value) {
        // Same rules as the health message, but with a 180-character cap and "gg" as the fallback.
        autoGgMessagesText = sanitizeText(value, "gg", 180);
    }

    public static boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public static void setNotificationsEnabled(boolean enabled) {
        notificationsEnabled = enabled;
    }

    public static void toggleNotificationsEnabled() {
        notificationsEnabled = !notificationsEnabled;
    }

    public static int getNotificationDurationMs() {
        return notificationDurationMs;
    }

    public static void setNotificationDurationMs(int value) {
        // Example: 100 stores 500 and 20000 stores 10000.
        notificationDurationMs = clampRange(value, 500, 10000);
    }

    public static int getNotificationHudX() {
        return notificationHudX;
    }

    public static void setNotificationHudX(int value) {
        notificationHudX = clampRange(value, -2000, 2000);
    }

    public static int getNotificationHudY() {
        return notificationHudY;
    }

    public static void setNotificationHudY(int value) {
        notificationHudY = clampRange(value, -2000, 2000);
    }

    public static int getNotificationHudScale() {
        return notificationHudScale;
    }

    public static void setNotificationHudScale(int value) {
        notificationHudScale = clampRange(value, 50, 300);
    }

    /**
     * Reads notificationHudScale; the default 100 gives 1.0f.
     */
    public static float getNotificationScaleFactor() {
        return notificationHudScale / 100.0f;
    }

    public static boolean isNickHiderEnabled() {
        return nickHiderEnabled;
    }

    public static void setNickHiderEnabled(boolean enabled) {
        nickHiderEnabled = enabled;
    }

    public static void toggleNickHiderEnabled() {
        nickHiderEnabled = !nickHiderEnabled;
    }

    public static NickHideTargetMode getNickHideTargetMode() {
        return nickHideTargetMode;
    }

    public static void cycleNickHideTargetMode() {
        NickHideTargetMode[] values = NickHideTargetMode.values();
        nickHideTargetMode = values[(nickHideTargetMode.ordinal() + 1) % values.length];
    }

    public static NickHideSkinMode getNickHideSkinMode() {
        return nickHideSkinMode;
    }

    public static void cycleNickHideSkinMode() {
        NickHideSkinMode[] values = NickHideSkinMode.values();
        nickHideSkinMode = values[(nickHideSkinMode.ordinal() + 1) % values.length];
    }

    public static int getRenderPanelX() {
        return renderPanelX;
    }

    public static void setRenderPanelX(int value) {
        // Not clamped, so callers may store Integer.MIN_VALUE to mark the position as unset again.
        renderPanelX = value;
    }

    public static int getRenderPanelY() {
        return renderPanelY;
    }

    public static void setRenderPanelY(int value) {
        renderPanelY = value;
    }

    public static int getRenderPanelScroll() {
        return renderPanelScroll;
    }

    public static void setRenderPanelScroll(int value) {
        // Negative values become 0; there is no upper bound here.
        renderPanelScroll = Math.max(0, value);
    }

    /**
     * The expansion getters and setters only store flags. They are written and read only through
     * the "gui" object in save() and load().
     */
    public static boolean isLowItemsExpanded() {
        return lowItemsExpanded;
    }

    public static void setLowItemsExpanded(boolean value) {
        lowItemsExpanded = value;
    }

    public static boolean isArmorHudExpanded() {
        return armorHudExpanded;
    }

    public static void setArmorHudExpanded(boolean value) {
        armorHudExpanded = value;
    }

    public static boolean isArmorWarningExpanded() {
        return armorWarningExpanded;
    }

    public static void setArmorWarningExpanded(boolean value) {
        armorWarningExpanded = value;
    }

    public static boolean isSpeedDisplayExpanded() {
        return speedDisplayExpanded;
    }

    public static void setSpeedDisplayExpanded(boolean value) {
        speedDisplayExpanded = value;
    }

    public static boolean isPearlPreviewExpanded() {
        return pearlPreviewExpanded;
    }

    public static void setPearlPreviewExpanded(boolean value) {
        pearlPreviewExpanded = value;
    }

    public static boolean isDamageIndicatorExpanded() {
        return damageIndicatorExpanded;
    }

    public static void setDamageIndicatorExpanded(boolean value) {
        damageIndicatorExpanded = value;
    }

    public static boolean isTntTimerExpanded() {
        return tntTimerExpanded;
    }

    public static void setTntTimerExpanded(boolean value) {
        tntTimerExpanded = value;
    }

    public static boolean isCreeperTimerExpanded() {
        return creeperTimerExpanded;
    }

    public static void setCreeperTimerExpanded(boolean value) {
        creeperTimerExpanded = value;
    }

    public static boolean isTotemCounterExpanded() {
        return totemCounterExpanded;
    }

    public static void setTotemCounterExpanded(boolean value) {
        totemCounterExpanded = value;
    }

    public static boolean isKeystrokesExpanded() {
        return keystrokesExpanded;
    }

    public static void setKeystrokesExpanded(boolean value) {
        keystrokesExpanded = value;
    }

    public static boolean isHealthAlertExpanded() {
        return healthAlertExpanded;
    }

    public static void setHealthAlertExpanded(boolean value) {
        healthAlertExpanded = value;
    }

    public static boolean isAutoGgExpanded() {
        return autoGgExpanded;
    }

    public static void setAutoGgExpanded(boolean value) {
        autoGgExpanded = value;
    }

    public static boolean isNotificationsExpanded() {
        return notificationsExpanded;
    }

    public static void setNotificationsExpanded(boolean value) {
        notificationsExpanded = value;
    }

    public static boolean isNickHiderExpanded() {
        return nickHiderExpanded;
    }

    public static void setNickHiderExpanded(boolean value) {
        nickHiderExpanded = value;
    }

    /**
     * Both coordinates must differ from the marker; if either still holds Integer.MIN_VALUE, the
     * position counts as unset.
     */
    public static boolean hasRenderPanelPosition() {
        return renderPanelX != Integer.MIN_VALUE && renderPanelY != Integer.MIN_VALUE;
    }

	/**
	 * Rebuilds the whole JSON tree from the current fields on each call, so the file always
	 * mirrors the full in-memory state and not just changed values.
	 */
	public static void save() {
		JsonObject root = new JsonObject();
		root.addProperty("lowItemsEnabled", lowItemsEnabled);
		root.addProperty("viewModelEnabled", viewModelEnabled);
        root.addProperty("lowFire", lowFire);
        root.addProperty("lowShield", lowShield);
        root.addProperty("itemScaleX", itemScaleX);
        root.addProperty("itemScaleY", itemScaleY);
        root.addProperty("linkScaleAxes", linkScaleAxes);
        // Enums are stored as name(), not label, so label text can change without affecting saved
        // files.
        root.addProperty("targetMode", targetMode.name());

		// Each id is written with toString. HashSet iteration order is not fixed, so the array
		// order can differ between saves; load() collects the entries into a set again, so the
		// order carries no meaning.
		JsonArray specific = new JsonArray();
		for (class_2960 id : specificItems) {
			specific.add(id.toString());
		}
		root.add("specificItems", specific);

		root.addProperty("armorHudEnabled", armorHudEnabled);
		root.addProperty("armorHudShowBottles", armorHudShowBottles);
        root.addProperty("armorHudLayout", armorHudLayout.name());
        root.addProperty("bottleDisplayMode", bottleDisplayMode.name());
        root.addProperty("durabilityDisplayMode", durabilityDisplayMode.name());
        root.addProperty("armorHudX", armorHudX);
        root.addProperty("armorHudY", armorHudY);
        root.addProperty("armorHudScale", armorHudScale);
        // Arrays are written in armorSlotIndex order, which readIntArray relies on when it copies
        // entries back by position.
        root.add("armorHudItemOffsetX", intArray(armorHudItemOffsetX));
        root.add("armorHudItemOffsetY", intArray(armorHudItemOffsetY));
        root.add("armorHudItemScale", intArray(armorHudItemScale));

		root.addProperty("armorBreakWarningEnabled", armorBreakWarningEnabled);
		root.addProperty("armorBreakWarningThreshold", armorBreakWarningThreshold);
		root.addProperty("armorBreakWarningX", armorBreakWarningX);
        root.addProperty("armorBreakWarningY", armorBreakWarningY);
        root.addProperty("armorBreakWarningScale", armorBreakWarningScale);

        root.addProperty("speedDisplayEnabled", speedDisplayEnabled);
        root.addProperty("speedUnit", speedUnit.name());
        root.addProperty("speedDisplayX", speedDisplayX);
        root.addProperty("speedDisplayY", speedDisplayY);
        root.addProperty("speedDisplayScale", speedDisplayScale);
        root.addProperty("speedDisplayDecimals", speedDisplayDecimals);

		root.addProperty("pearlPreviewEnabled", pearlPreviewEnabled);
		root.addProperty("pearlPreviewMode", pearlPreviewMode.name());
		root.addProperty("notThrownPearlMode", notThrownPearlMode.name());
		root.addProperty("pearlReadyAddR", pearlReadyAddR);
		root.addProperty("pearlReadyAddG", pearlReadyAddG);
		root.addProperty("pearlReadyAddB", pearlReadyAddB);
		root.addProperty("pearlNotThrownFlickerMs", pearlNotThrownFlickerMs);
		root.addProperty("pearlSelfColorR", pearlSelfColorR);
		root.addProperty("pearlSelfColorG", pearlSelfColorG);
		root.addProperty("pearlSelfColorB", pearlSelfColorB);
		root.addProperty("pearlOthersColorR", pearlOthersColorR);
		root.addProperty("pearlOthersColorG", pearlOthersColorG);
		root.addProperty("pearlOthersColorB", pearlOthersColorB);
		root.addProperty("damageIndicatorEnabled", damageIndicatorEnabled);
		root.addProperty("damageIndicatorTargetMode", damageIndicatorTargetMode.name());
		root.addProperty("damageIndicatorDetectMode", damageIndicatorDetectMode.name());
        root.addProperty("damageIndicatorColorR", damageIndicatorColorR);
        root.addProperty("damageIndicatorColorG", damageIndicatorColorG);
        root.addProperty("damageIndicatorColorB", damageIndicatorColorB);
        root.addProperty("damageIndicatorScale", damageIndicatorScale);
        root.addProperty("damageIndicatorLifetimeMs", damageIndicatorLifetimeMs);
		root.addProperty("damageIndicatorEstimatedDamageTenths", damageIndicatorEstimatedDamageTenths);
		root.addProperty("tntTimerEnabled", tntTimerEnabled);
		root.addProperty("creeperTimerEnabled", creeperTimerEnabled);
        root.addProperty("tntTimerHeight", tntTimerHeight);
        root.addProperty("creeperTimerHeight", creeperTimerHeight);
        root.addProperty("totemCounterEnabled", totemCounterEnabled);
        root.addProperty("totemCounterX", totemCounterX);
        root.addProperty("totemCounterY", totemCounterY);
        root.addProperty("totemCounterScale", totemCounterScale);
        root.addProperty("keystrokesEnabled", keystrokesEnabled);
        root.addProperty("keystrokesShowJump", keystrokesShowJump);
        root.addProperty("keystrokesShowLmb", keystrokesShowLmb);
        root.addProperty("keystrokesShowRmb", keystrokesShowRmb);
        root.addProperty("keystrokesX", keystrokesX);
        root.addProperty("keystrokesY", keystrokesY);
        root.addProperty("keystrokesScale", keystrokesScale);
        root.addProperty("keystrokesIdleColorR", keystrokesIdleColorR);
        root.addProperty("keystrokesIdleColorG", keystrokesIdleColorG);
        root.addProperty("keystrokesIdleColorB", keystrokesIdleColorB);
        root.addProperty("keystrokesPressedColorR", keystrokesPressedColorR);
        root.addProperty("keystrokesPressedColorG", keystrokesPressedColorG);
        root.addProperty("keystrokesPressedColorB", keystrokesPressedColorB);
        root.addProperty("keystrokesBackgroundColorR", keystrokesBackgroundColorR);
        root.addProperty("keystrokesBackgroundColorG", keystrokesBackgroundColorG);
        root.addProperty("keystrokesBackgroundColorB", keystrokesBackgroundColorB);
        root.addProperty("keystrokesBackgroundAlpha", keystrokesBackgroundAlpha);
        root.addProperty("keystrokesTextColorR", keystrokesTextColorR);
        root.addProperty("keystrokesTextColorG", keystrokesTextColorG);
        root.addProperty("keystrokesTextColorB", keystrokesTextColorB);
        root.addProperty("healthAlertEnabled", healthAlertEnabled);
        root.addProperty("healthAlertMessageEnabled", healthAlertMessageEnabled);
        root.addProperty("healthAlertOverlayEnabled", healthAlertOverlayEnabled);
        root.addProperty("healthAlertThreshold", healthAlertThreshold);
        root.addProperty("healthAlertMessageText", healthAlertMessageText);
        root.addProperty("healthAlertMessageColorR", healthAlertMessageColorR);
        root.addProperty("healthAlertMessageColorG", healthAlertMessageColorG);
        root.addProperty("healthAlertMessageColorB", healthAlertMessageColorB);
        root.addProperty("healthAlertOverlayColorR", healthAlertOverlayColorR);
        root.addProperty("healthAlertOverlayColorG", healthAlertOverlayColorG);
        root.addProperty("healthAlertOverlayColorB", healthAlertOverlayColorB);
        root.addProperty("autoGgEnabled", autoGgEnabled);
        root.addProperty("autoGgMessagesText", autoGgMessagesText);
        root.addProperty("notificationsEnabled", notificationsEnabled);
        root.addProperty("notificationDurationMs", notificationDurationMs);
        root.addProperty("notificationHudX", notificationHudX);
        root.addProperty("notificationHudY", notificationHudY);
        root.addProperty("notificationHudScale", notificationHudScale);
        root.addProperty("nickHiderEnabled", nickHiderEnabled);
        root.addProperty("nickHideTargetMode", nickHideTargetMode.name());
        root.addProperty("nickHideSkinMode", nickHideSkinMode.name());

        // Panel position, scroll and section-expansion state are kept under a separate "gui" key,
        // and load() reads that key only when it holds an object.
        JsonObject gui = new JsonObject();
        gui.addProperty("renderPanelX", renderPanelX);
        gui.addProperty("renderPanelY", renderPanelY);
        gui.addProperty("renderPanelScroll", renderPanelScroll);
        gui.addProperty("lowItemsExpanded", lowItemsExpanded);
        gui.addProperty("armorHudExpanded", armorHudExpanded);
        gui.addProperty("armorWarningExpanded", armorWarningExpanded);
        gui.addProperty("speedDisplayExpanded", speedDisplayExpanded);
        gui.addProperty("pearlPreviewExpanded", pearlPreviewExpanded);
        gui.addProperty("damageIndicatorExpanded", damageIndicatorExpanded);
        gui.addProperty("tntTimerExpanded", tntTimerExpanded);
        gui.addProperty("creeperTimerExpanded", creeperTimerExpanded);
        gui.addProperty("totemCounterExpanded", totemCounterExpanded);
        gui.addProperty("keystrokesExpanded", keystrokesExpanded);
        gui.addProperty("healthAlertExpanded", healthAlertExpanded);
        gui.addProperty("autoGgExpanded", autoGgExpanded);
        gui.addProperty("notificationsExpanded", notificationsExpanded);
        gui.addProperty("nickHiderExpanded", nickHiderExpanded);
        root.add("gui", gui);

		// Creates the config directory when it is missing before opening the writer. Any
		// IOException is swallowed, so callers get no signal that the file was not written.
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(root, writer);
			}
        } catch (IOException ignored) {
        }
	}

	/**
	 * Must run before the values are used for them to reflect the file; save() does not call it.
	 */
	public static void load() {
		// With no file, every field keeps its initializer value.
		if (!Files.exists(CONFIG_PATH)) {
			return;
		}

		// Keys are applied one after another inside one try. If any read throws (a non-object
		// root, a value of the wrong type, unreadable JSON), loading stops there. Values applied
		// before that point stay, later ones keep their current values, and the catch below hides
		// the error.
		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			// getAsJsonObject throws when the top-level value is not an object, which ends loading
			// before any field changes.
			JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();

			// Each read passes the field's current value as the fallback, so a missing key leaves
			// that setting unchanged.
			lowItemsEnabled = getBool(root, "lowItemsEnabled", lowItemsEnabled);
			viewModelEnabled = getBool(root, "viewModelEnabled", viewModelEnabled);
			// Routing through the setter clamps file values: a stored lowFire of 140 loads as 100.
			setLowFire(getInt(root, "lowFire", lowFire));
			setLowShield(getInt(root, "lowShield", lowShield));
			// While the axes are linked, each item-scale setter overwrites the other axis. So the
			// saved link flag is applied first: unlinked axes keep both stored numbers, and a
			// saved linked state ends with X equal to the Y read last.
			setLinkScaleAxes(getBool(root, "linkScaleAxes", linkScaleAxes));
			setItemScaleX(getInt(root, "itemScaleX", itemScaleX));
			setItemScaleY(getInt(root, "itemScaleY", itemScaleY));
			// An unknown or wrongly cased name leaves targetMode as it was.
			targetMode = enumValue(TargetMode.class, getString(root, "targetMode", targetMode.name()), targetMode);

			// A missing key yields null from getAsJsonArray, which keeps the current set. An array
			// with no usable entries also keeps it, as parseIdentifierSet decides.
			specificItems = parseIdentifierSet(root.getAsJsonArray("specificItems"), specificItems);
			// Keeps the display text in step with whichever set ended up in place.
			rebuildSpecificItemsText();

			armorHudEnabled = getBool(root, "armorHudEnabled", armorHudEnabled);
			armorHudShowBottles = getBool(root, "armorHudShowBottles", armorHudShowBottles);
            armorHudLayout = enumValue(ArmorHudLayout.class, getString(root, "armorHudLayout", armorHudLayout.name()), armorHudLayout);
            bottleDisplayMode = enumValue(BottleDisplayMode.class, getString(root, "bottleDisplayMode", bottleDisplayMode.name()), bottleDisplayMode);
            durabilityDisplayMode = enumValue(DurabilityDisplayMode.class, getString(root, "durabilityDisplayMode", durabilityDisplayMode.name()), durabilityDisplayMode);
            setArmorHudX(getInt(root, "armorHudX", armorHudX));
            setArmorHudY(getInt(root, "armorHudY", armorHudY));
            setArmorHudScale(getInt(root, "armorHudScale", armorHudScale));

            // Fills the final arrays in place, position by position. Missing arrays leave them
            // untouched.
            readIntArray(root.getAsJsonArray("armorHudItemOffsetX"), armorHudItemOffsetX);
            readIntArray(root.getAsJsonArray("armorHudItemOffsetY"), armorHudItemOffsetY);
            readIntArray(root.getAsJsonArray("armorHudItemScale"), armorHudItemScale);

			armorBreakWarningEnabled = getBool(root, "armorBreakWarningEnabled", armorBreakWarningEnabled);
			setArmorBreakWarningThreshold(getInt(root, "armorBreakWarningThreshold", armorBreakWarningThreshold));
			setArmorBreakWarningX(getInt(root, "armorBreakWarningX", armorBreakWarningX));
            setArmorBreakWarningY(getInt(root, "armorBreakWarningY", armorBreakWarningY));
            setArmorBreakWarningScale(getInt(root, "armorBreakWarningScale", armorBreakWarningScale));

            speedDisplayEnabled = getBool(root, "speedDisplayEnabled", speedDisplayEnabled);
            speedUnit = enumValue(SpeedUnit.class, getString(root, "speedUnit", speedUnit.name()), speedUnit);
            setSpeedDisplayX(getInt(root, "speedDisplayX", speedDisplayX));
            setSpeedDisplayY(getInt(root, "speedDisplayY", speedDisplayY));
            setSpeedDisplayScale(getInt(root, "speedDisplayScale", speedDisplayScale));
            setSpeedDisplayDecimals(getInt(root, "speedDisplayDecimals", speedDisplayDecimals));

			pearlPreviewEnabled = getBool(root, "pearlPreviewEnabled", pearlPreviewEnabled);
			pearlPreviewMode = enumValue(PearlPreviewMode.class, getString(root, "pearlPreviewMode", pearlPreviewMode.name()), pearlPreviewMode);
			notThrownPearlMode = enumValue(NotThrownPearlMode.class, getString(root, "notThrownPearlMode", notThrownPearlMode.name()), notThrownPearlMode);
			setPearlReadyAddR(getInt(root, "pearlReadyAddR", pearlReadyAddR));
			setPearlReadyAddG(getInt(root, "pearlReadyAddG", pearlReadyAddG));
			setPearlReadyAddB(getInt(root, "pearlReadyAddB", pearlReadyAddB));
			setPearlNotThrownFlickerMs(getInt(root, "pearlNotThrownFlickerMs", pearlNotThrownFlickerMs));
			setPearlSelfColorR(getInt(root, "pearlSelfColorR", pearlSelfColorR));
			setPearlSelfColorG(getInt(root, "pearlSelfColorG", pearlSelfColorG));
			setPearlSelfColorB(getInt(root, "pearlSelfColorB", pearlSelfColorB));
			setPearlOthersColorR(getInt(root, "pearlOthersColorR", pearlOthersColorR));
			setPearlOthersColorG(getInt(root, "pearlOthersColorG", pearlOthersColorG));
			setPearlOthersColorB(getInt(root, "pearlOthersColorB", pearlOthersColorB));
			damageIndicatorEnabled = getBool(root, "damageIndicatorEnabled", damageIndicatorEnabled);
			damageIndicatorTargetMode = enumValue(DamageIndicatorTargetMode.class, getString(root, "damageIndicatorTargetMode", damageIndicatorTargetMode.name()), damageIndicatorTargetMode);
			damageIndicatorDetectMode = enumValue(DamageIndicatorDetectMode.class, getString(root, "damageIndicatorDetectMode", damageIndicatorDetectMode.name()), damageIndicatorDetectMode);
            setDamageIndicatorColorR(getInt(root, "damageIndicatorColorR", damageIndicatorColorR));
            setDamageIndicatorColorG(getInt(root, "damageIndicatorColorG", damageIndicatorColorG));
            setDamageIndicatorColorB(getInt(root, "damageIndicatorColorB", damageIndicatorColorB));
            setDamageIndicatorScale(getInt(root, "damageIndicatorScale", damageIndicatorScale));
            setDamageIndicatorLifetimeMs(getInt(root, "damageIndicatorLifetimeMs", damageIndicatorLifetimeMs));
            setDamageIndicatorEstimatedDamageTenths(getInt(root, "damageIndicatorEstimatedDamageTenths", damageIndicatorEstimatedDamageTenths));
			tntTimerEnabled = getBool(root, "tntTimerEnabled", tntTimerEnabled);
			creeperTimerEnabled = getBool(root, "creeperTimerEnabled", creeperTimerEnabled);
            setTntTimerHeight(getInt(root, "tntTimerHeight", tntTimerHeight));
            setCreeperTimerHeight(getInt(root, "creeperTimerHeight", creeperTimerHeight));
            totemCounterEnabled = getBool(root, "totemCounterEnabled", totemCounterEnabled);
            setTotemCounterX(getInt(root, "totemCounterX", totemCounterX));
            setTotemCounterY(getInt(root, "totemCounterY", totemCounterY));
            setTotemCounterScale(getInt(root, "totemCounterScale", totemCounterScale));
            keystrokesEnabled = getBool(root, "keystrokesEnabled", keystrokesEnabled);
            keystrokesShowJump = getBool(root, "keystrokesShowJump", keystrokesShowJump);
            keystrokesShowLmb = getBool(root, "keystrokesShowLmb", keystrokesShowLmb);
            keystrokesShowRmb = getBool(root, "keystrokesShowRmb", keystrokesShowRmb);
            setKeystrokesX(getInt(root, "keystrokesX", keystrokesX));
            setKeystrokesY(getInt(root, "keystrokesY", keystrokesY));
            setKeystrokesScale(getInt(root, "keystrokesScale", keystrokesScale));
            setKeystrokesIdleColorR(getInt(root, "keystrokesIdleColorR", keystrokesIdleColorR));
            setKeystrokesIdleColorG(getInt(root, "keystrokesIdleColorG", keystrokesIdleColorG));
            setKeystrokesIdleColorB(getInt(root, "keystrokesIdleColorB", keystrokesIdleColorB));
            setKeystrokesPressedColorR(getInt(root, "keystrokesPressedColorR", keystrokesPressedColorR));
            setKeystrokesPressedColorG(getInt(root, "keystrokesPressedColorG", keystrokesPressedColorG));
            setKeystrokesPressedColorB(getInt(root, "keystrokesPressedColorB", keystrokesPressedColorB));
            setKeystrokesBackgroundColorR(getInt(root, "keystrokesBackgroundColorR", keystrokesBackgroundColorR));
            setKeystrokesBackgroundColorG(getInt(root, "keystrokesBackgroundColorG", keystrokesBackgroundColorG));
            setKeystrokesBackgroundColorB(getInt(root, "keystrokesBackgroundColorB", keystrokesBackgroundColorB));
            setKeystrokesBackgroundAlpha(getInt(root, "keystrokesBackgroundAlpha", keystrokesBackgroundAlpha));
            setKeystrokesTextColorR(getInt(root, "keystrokesTextColorR", keystrokesTextColorR));
            setKeystrokesTextColorG(getInt(root, "keystrokesTextColorG", keystrokesTextColorG));
            setKeystrokesTextColorB(getInt(root, "keystrokesTextColorB", keystrokesTextColorB));
            healthAlertEnabled = getBool(root, "healthAlertEnabled", healthAlertEnabled);
            healthAlertMessageEnabled = getBool(root, "healthAlertMessageEnabled", healthAlertMessageEnabled);
            healthAlertOverlayEnabled = getBool(root, "healthAlertOverlayEnabled", healthAlertOverlayEnabled);
            setHealthAlertThreshold(getInt(root, "healthAlertThreshold", healthAlertThreshold));
            setHealthAlertMessageText(getString(root, "healthAlertMessageText", healthAlertMessageText));
            setHealthAlertMessageColorR(getInt(root, "healthAlertMessageColorR", healthAlertMessageColorR));
            setHealthAlertMessageColorG(getInt(root, "healthAlertMessageColorG", healthAlertMessageColorG));
            setHealthAlertMessageColorB(getInt(root, "healthAlertMessageColorB", healthAlertMessageColorB));
            setHealthAlertOverlayColorR(getInt(root, "healthAlertOverlayColorR", healthAlertOverlayColorR));
            setHealthAlertOverlayColorG(getInt(root, "healthAlertOverlayColorG", healthAlertOverlayColorG));
            setHealthAlertOverlayColorB(getInt(root, "healthAlertOverlayColorB", healthAlertOverlayColorB));
            autoGgEnabled = getBool(root, "autoGgEnabled", autoGgEnabled);
            setAutoGgMessagesText(getString(root, "autoGgMessagesText", autoGgMessagesText));
            notificationsEnabled = getBool(root, "notificationsEnabled", notificationsEnabled);
            setNotificationDurationMs(getInt(root, "notificationDurationMs", notificationDurationMs));
            setNotificationHudX(getInt(root, "notificationHudX", notificationHudX));
            setNotificationHudY(getInt(root, "notificationHudY", notificationHudY));
            setNotificationHudScale(getInt(root, "notificationHudScale", notificationHudScale));
            nickHiderEnabled = getBool(root, "nickHiderEnabled", nickHiderEnabled);
            nickHideTargetMode = enumValue(NickHideTargetMode.class, getString(root, "nickHideTargetMode", nickHideTargetMode.name()), nickHideTargetMode);
            nickHideSkinMode = enumValue(NickHideSkinMode.class, getString(root, "nickHideSkinMode", nickHideSkinMode.name()), nickHideSkinMode);

            // Files without a "gui" object, or with a non-object value there, leave all GUI state
            // as it was.
            JsonObject gui = root.has("gui") && root.get("gui").isJsonObject() ? root.getAsJsonObject("gui") : null;
            if (gui != null) {
                // Read raw without a setter, so Integer.MIN_VALUE from the file keeps the position
                // unset.
                renderPanelX = getInt(gui, "renderPanelX", renderPanelX);
                renderPanelY = getInt(gui, "renderPanelY", renderPanelY);
                // Applies the same non-negative rule as setRenderPanelScroll.
                renderPanelScroll = Math.max(0, getInt(gui, "renderPanelScroll", renderPanelScroll));
                lowItemsExpanded = getBool(gui, "lowItemsExpanded", lowItemsExpanded);
                armorHudExpanded = getBool(gui, "armorHudExpanded", armorHudExpanded);
                armorWarningExpanded = getBool(gui, "armorWarningExpanded", armorWarningExpanded);
                speedDisplayExpanded = getBool(gui, "speedDisplayExpanded", speedDisplayExpanded);
                pearlPreviewExpanded = getBool(gui, "pearlPreviewExpanded", pearlPreviewExpanded);
                damageIndicatorExpanded = getBool(gui, "damageIndicatorExpanded", damageIndicatorExpanded);
                tntTimerExpanded = getBool(gui, "tntTimerExpanded", tntTimerExpanded);
                creeperTimerExpanded = getBool(gui, "creeperTimerExpanded", creeperTimerExpanded);
                totemCounterExpanded = getBool(gui, "totemCounterExpanded", totemCounterExpanded);
                keystrokesExpanded = getBool(gui, "keystrokesExpanded", keystrokesExpanded);
                healthAlertExpanded = getBool(gui, "healthAlertExpanded", healthAlertExpanded);
                autoGgExpanded = getBool(gui, "autoGgExpanded", autoGgExpanded);
                notificationsExpanded = getBool(gui, "notificationsExpanded", notificationsExpanded);
                nickHiderExpanded = getBool(gui, "nickHiderExpanded", nickHiderExpanded);
            }
		} catch (Exception ignored) {
		}
	}

	/**
	 * Example: itemScaleX 150 gives 1.5f; the minimum 20 gives 0.2f.
	 */
	public static float getItemScaleXFactor() {
		return itemScaleX / 100.0f;
	}

	public static float getItemScaleYFactor() {
		return itemScaleY / 100.0f;
	}

	/**
	 * Both master flags must be on. Then targetMode decides: every item, only one hand value, or
	 * only stacks whose item key is in specificItems.
	 */
	public static boolean shouldApplyViewModel(class_1268 hand, class_1799 stack) {
		if (!lowItemsEnabled || !viewModelEnabled) {
			return false;
		}

		// A switch expression over the enum with no default must cover every constant, so adding a
		// TargetMode constant fails compilation until a case is added here.
		return switch (targetMode) {
			case EVERY_ITEM -> true;
			case OFFHAND_ITEMS -> hand == class_1268.field_5810;
			case MAINHAND_ITEMS -> hand == class_1268.field_5808;
			// Looks up the key of the stack's item in class_7923.field_41178 and tests it against
			// the set, so matching depends only on the item and not on the hand.
			case SPECIFIC_ITEMS -> specificItems.contains(class_7923.field_41178.method_10221(stack.method_7909()));
		};
	}

	/**
	 * Depends only on lowItemsEnabled and the item test; viewModelEnabled and targetMode play no
	 * part.
	 */
	public static boolean shouldLowerShield(class_1799 stack) {
		return lowItemsEnabled && stack.method_31574(class_1802.field_8255);
	}

	/**
	 * Nested min and max pin the value into 0..100: 120 gives 100, and -3 gives 0.
	 */
	private static int clampToPercent(int value) {
		return Math.max(0, Math.min(100, value));
	}

	/**
	 * Fixed bounds 20..200 for the item-scale axes, so 10 gives 20.
	 */
	private static int clampScale(int value) {
		return Math.max(20, Math.min(200, value));
	}

	/**
	 * Assumes min ≤ max; with those bounds, clampRange(2500, -2000, 2000) returns 2000.
	 */
	private static int clampRange(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * Writes the elements in array order, which is the order readIntArray reads them back.
	 */
	private static JsonArray intArray(int[] values) {
		JsonArray arr = new JsonArray();
		for (int value : values) {
			arr.add(value);
		}
		return arr;
	}

	/**
	 * Copies min(target.length, arr.size()) entries by position. Shorter arrays leave the
	 * remaining entries alone, extra elements are ignored, and non-numeric entries are skipped.
	 * For example, [5, "x"] read into {0, 0, 0, 0} gives {5, 0, 0, 0}.
	 */
	private static void readIntArray(JsonArray arr, int[] target) {
		if (arr == null) {
			return;
		}

		for (int i = 0; i < target.length && i < arr.size(); i++) {
            JsonElement element = arr.get(i);
			if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
				continue;
			}
			target[i] = element.getAsInt();
		}
	}

	/**
	 * Builds a fresh set from the string form of each primitive element, dropping any that do not
	 * parse. If nothing usable remains, the fallback is returned, so a saved empty array reloads
	 * as the current set rather than as an empty one.
	 */
	private static Set<class_2960> parseIdentifierSet(JsonArray arr, Set<class_2960> fallback) {
		if (arr == null) {
			return fallback;
		}

		Set<class_2960> out = new HashSet<>();
		for (var element : arr) {
			if (element == null || !element.isJsonPrimitive()) {
				continue;
			}

			// A null parse result drops this entry without stopping the loop, so one bad id does
			// not discard the rest.
			class_2960 id = class_2960.method_12829(element.getAsString());
			if (id != null) {
				out.add(id);
			}
		}
		// Empty output counts as "no data" rather than "no items selected".
		return out.isEmpty() ? fallback : out;
	}

	/**
	 * Absent keys return the fallback. A present key is converted by the element itself, and a
	 * conversion that throws ends the surrounding load().
	 */
	private static boolean getBool(JsonObject obj, String key, boolean fallback) {
		return obj.has(key) ? obj.get(key).getAsBoolean() : fallback;
	}

	/**
	 * Same contract as getBool, for integer values.
	 */
	private static int getInt(JsonObject obj, String key, int fallback) {
		return obj.has(key) ? obj.get(key).getAsInt() : fallback;
	}

	/**
	 * Same contract as getBool, for text values; load() passes the result to a setter or to
	 * enumValue.
	 */
	private static String getString(JsonObject obj, String key, String fallback) {
		return obj.has(key) ? obj.get(key).getAsString() : fallback;
	}

	/**
	 * Enum.valueOf needs the exact constant name, case included, and throws on unknown names and
	 * on null; both cases return the fallback. For example, "vertical" for ArmorHudLayout returns
	 * the fallback because the constant is VERTICAL.
	 */
	private static <E extends Enum<E>> E enumValue(Class<E> type, String value, E fallback) {
		try {
			return Enum.valueOf(type, value);
		} catch (Exception ignored) {
			return fallback;
		}
	}

	/**
	 * Packs channels as alpha, red, green, blue from the high byte down, with alpha fixed at 0xFF.
	 * Each channel is masked to 8 bits, so even an unclamped 300 would only contribute its low
	 * byte.
	 */
	private static int rgb(int r, int g, int b) {
		return 0xFF000000 | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
	}

	/**
	 * Trims first, then falls back on null or empty text, then truncates. A 130-character line
	 * keeps its first 120 characters at maxLength 120, and "   " becomes the fallback.
	 */
	private static String sanitizeText(String value, String fallback, int maxLength) {
		if (value == null) {
			return fallback;
		}

		String sanitized = value.trim();
		if (sanitized.isEmpty()) {
			return fallback;
		}

		if (sanitized.length() > maxLength) {
			return sanitized.substring(0, maxLength);
		}

		return sanitized;
	}

    /**
     * Maps the four named class_1304 constants to indexes 0..3 in the order listed. Any other
     * constant falls to 0 and so shares the first entry's offsets and scale.
     */
    private static int armorSlotIndex(class_1304 slot) {
        return switch (slot) {
            case field_6169 -> 0;
            case field_6174 -> 1;
            case field_6172 -> 2;
            case field_6166 -> 3;
            default -> 0;
        };
    }

    /**
     * Sorts the id strings and joins them with commas, so a set of minecraft:shield and
     * minecraft:apple gives "minecraft:apple,minecraft:shield" whatever the set's order.
     */
    private static void rebuildSpecificItemsText() {
		specificItemsText = specificItems.stream()
                .map(class_2960::toString)
                .sorted(Comparator.naturalOrder())
                .reduce((left, right) -> left + "," + right)
                .orElse("");
	}

	/**
	 * Constant order sets the order used by cycleTargetMode, and name() is what the file stores.
	 * getLabel returns the text passed to each constant.
	 */
	@Environment(EnvType.CLIENT)
	public enum TargetMode {
		EVERY_ITEM("Every item"),
		OFFHAND_ITEMS("Every offhand item"),
		MAINHAND_ITEMS("Every mainhand item"),
		SPECIFIC_ITEMS("Specific items");

		private final String label;

		TargetMode(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Two layouts; their order decides what cycleArmorHudLayout steps to, and name() is the saved
	 * form.
	 */
	@Environment(EnvType.CLIENT)
	public enum ArmorHudLayout {
		VERTICAL("Vertical"),
		HORIZONTAL("Horizontal");

		private final String label;

		ArmorHudLayout(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Two modes cycled in declaration order by cycleBottleDisplayMode; saved by name().
	 */
	@Environment(EnvType.CLIENT)
	public enum BottleDisplayMode {
		TEXT("Text"),
		ICON("Icon");

		private final String label;

		BottleDisplayMode(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Three modes cycled in declaration order by cycleDurabilityDisplayMode; saved by name().
	 */
	@Environment(EnvType.CLIENT)
	public enum DurabilityDisplayMode {
		VALUE("Value"),
		PERCENT("Percent"),
		BAR("Bar");

		private final String label;

		DurabilityDisplayMode(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Each unit carries a label and a multiplier applied to a speed given in blocks per second.
	 */
	@Environment(EnvType.CLIENT)
	public enum SpeedUnit {
		BLOCKS_PER_SECOND("BPS", 1.0),
		KILOMETERS_PER_HOUR("KM/H", 3.6);

		private final String label;
		private final double multiplier;

		SpeedUnit(String label, double multiplier) {
			this.label = label;
			this.multiplier = multiplier;
		}

		public String getLabel() {
			return label;
		}

		/**
		 * Linear scaling only: 5.0 gives 5.0 for BLOCKS_PER_SECOND and 18.0 for
		 * KILOMETERS_PER_HOUR.
		 */
		public double convert(double blocksPerSecond) {
			return blocksPerSecond * multiplier;
		}
	}

	/**
	 * Three modes cycled in declaration order by cyclePearlPreviewMode; saved by name().
	 */
	@Environment(EnvType.CLIENT)
	public enum PearlPreviewMode {
		SELF_ONLY("Self"),
		OTHERS_ONLY("Others"),
		SELF_AND_OTHERS("Self + Others");

		private final String label;

		PearlPreviewMode(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Two modes alternated by cycleNotThrownPearlMode; saved by name().
	 */
	@Environment(EnvType.CLIENT)
	public enum NotThrownPearlMode {
		COLOR("Color"),
		FLICKER("Flicker");

		private final String label;

		NotThrownPearlMode(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Two modes alternated by cycleDamageIndicatorTargetMode; saved by name().
	 */
	@Environment(EnvType.CLIENT)
	public enum DamageIndicatorTargetMode {
		PLAYERS_ONLY("Players only"),
		EVERY_ENTITY("Every entity");

		private final String label;

		DamageIndicatorTargetMode(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Two modes alternated by cycleDamageIndicatorDetectMode; saved by name().
	 */
	@Environment(EnvType.CLIENT)
	public enum DamageIndicatorDetectMode {
		EXACT_HEALTH("Exact health"),
		EXACT_OR_ESTIMATED("Exact + estimate");

		private final String label;

		DamageIndicatorDetectMode(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

    /**
     * Three modes cycled in declaration order by cycleNickHideTargetMode; saved by name().
     */
    @Environment(EnvType.CLIENT)
    public enum NickHideTargetMode {
        SELF("Self"),
        OTHERS("Others"),
        SELF_AND_OTHERS("Self + Others");

        private final String label;

        NickHideTargetMode(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Three modes cycled in declaration order by cycleNickHideSkinMode; saved by name().
     */
    @Environment(EnvType.CLIENT)
    public enum NickHideSkinMode {
        AUTO("Auto"),
        STEVE("Steve"),
        ALEX("Alex");

        private final String label;

        NickHideSkinMode(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
