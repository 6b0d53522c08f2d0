/*
 * Replaces player names with numbered aliases and can swap skins for default ones on the client.
 * shouldHide decides per player from the target mode in the settings. aliasFor hands out Player1,
 * Player2 and so on in first-request order, and tick clears that numbering whenever the world
 * object changes. sanitizeComponent walks a text tree and rewrites literal text and translation
 * arguments through sanitizeString. sanitizeString replaces whole-word names taken from the player
 * list and the local player. The alias map and counter are static and shared by all these paths.
 */
package name.modid.client.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1068;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_7417;
import net.minecraft.class_8685;
import net.minecraft.class_8828;

@Environment(EnvType.CLIENT)
public final class NickHiderManager {
    /**
     * Alias numbers by player id; cleared by tick, so a player may get another number in a
     * different world.
     */
    private static final Map<UUID, Integer> ALIAS_IDS = new HashMap<>();
    /**
     * Starts at 1 and only grows until the next world change.
     */
    private static int nextAlias = 1;
    /**
     * Compared by identity, so any new world object, or a change to or from null, resets the
     * aliases.
     */
    private static class_638 lastLevel;

    // The game's default skin is the one at the UUID's hashCode mod 18: 15 is wide Steve, 0 slim Alex.
    private static final UUID STEVE_UUID = new UUID(0L, 15L);
    private static final UUID ALEX_UUID = new UUID(0L, 0L);

    private NickHiderManager() {
    }

    public static void tick() {
        class_310 client = class_310.method_1551();
        // Aliases are numbered per world
        if (client.field_1687 != lastLevel) {
            lastLevel = client.field_1687;
            ALIAS_IDS.clear();
            nextAlias = 1;
        }
    }

    /**
     * Off or no local player gives false; otherwise SELF hides only the local player, OTHERS
     * everyone else, and SELF_AND_OTHERS all players.
     */
    public static boolean shouldHide(UUID playerId) {
        if (!ClientVisualSettings.isNickHiderEnabled()) {
            return false;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return false;
        }

        boolean isSelf = client.field_1724.method_5667().equals(playerId);
        return switch (ClientVisualSettings.getNickHideTargetMode()) {
            case SELF -> isSelf;
            case OTHERS -> !isSelf;
            case SELF_AND_OTHERS -> true;
        };
    }

    public static String aliasFor(UUID playerId) {
        // computeIfAbsent advances the counter only for a new id: A gets Player1, then B gets
        // Player2, and A again gets Player1.
        int id = ALIAS_IDS.computeIfAbsent(playerId, ignored -> nextAlias++);
        return "Player" + id;
    }

    public static class_8685 hiddenSkin(GameProfile profile) {
        return switch (ClientVisualSettings.getNickHideSkinMode()) {
            // AUTO gives the default skin the game picks for this profile; STEVE and ALEX use
            // fixed UUIDs that the game maps to those skins.
            case AUTO -> class_1068.method_52854(profile);
            case STEVE -> class_1068.method_4648(STEVE_UUID);
            case ALEX -> class_1068.method_4648(ALEX_UUID);
        };
    }

    /**
     * Rebuilds the tree instead of editing it: the root contents are rewritten, the style is
     * copied, and each sibling is sanitized recursively and appended in order.
     */
    public static class_2561 sanitizeComponent(class_2561 component) {
        if (component == null || !ClientVisualSettings.isNickHiderEnabled()) {
            return component;
        }

        class_5250 rebuilt = class_5250.method_43477(rewriteContents(component.method_10851()))
            .method_10862(component.method_10866());
        for (class_2561 sibling : component.method_10855()) {
            rebuilt.method_10852(sanitizeComponent(sibling));
        }
        return rebuilt;
    }

    public static String sanitizeString(String value) {
        if (value == null || value.isBlank() || !ClientVisualSettings.isNickHiderEnabled()) {
            return value;
        }

        String sanitized = value;
        // Replacements are rebuilt from the player list on every call and applied one after
        // another, so later patterns see text already changed by earlier ones.
        for (NameReplacement replacement : collectReplacements()) {
            if (replacement.original().equals(replacement.alias())) {
                continue;
            }
            // Aliases are "Player" plus a number and contain no dollar sign or backslash, so
            // replaceAll inserts them literally.
            sanitized = replacement.pattern().matcher(sanitized).replaceAll(replacement.alias());
        }
        return sanitized;
    }

    private static class_7417 rewriteContents(class_7417 contents) {
        // Literal text is sanitized as a string and wrapped as new literal contents.
        if (contents instanceof class_8828.class_2585 literal) {
            return class_8828.method_54232(sanitizeString(literal.comp_737()));
        }

        if (contents instanceof class_2588 translatable) {
            Object[] originalArgs = translatable.method_11023();
            Object[] updatedArgs = new Object[originalArgs.length];
            boolean changed = false;
            // When the feature is on, component arguments always come back rebuilt, so any
            // component argument marks the translation as changed.
            for (int i = 0; i < originalArgs.length; i++) {
                Object updated = rewriteArgument(originalArgs[i]);
                updatedArgs[i] = updated;
                changed |= updated != originalArgs[i];
            }

            String fallback = translatable.method_48323();
            String sanitizedFallback = fallback == null ? null : sanitizeString(fallback);
            // Builds a new translation with the same key only when an argument or the fallback
            // changed; otherwise the original contents are kept.
            if (changed || (fallback != null && !fallback.equals(sanitizedFallback))) {
                return new class_2588(translatable.method_11022(), sanitizedFallback, updatedArgs);
            }
        }

        return contents;
    }

    /**
     * Components and strings are sanitized; numbers and any other objects pass through.
     */
    private static Object rewriteArgument(Object argument) {
        if (argument instanceof class_2561 component) {
            return sanitizeComponent(component);
        }
        if (argument instanceof String string) {
            return sanitizeString(string);
        }
        return argument;
    }

    private static List<NameReplacement> collectReplacements() {
        class_310 client = class_310.method_1551();
        List<NameReplacement> replacements = new ArrayList<>();
        if (client.method_1562() != null) {
            // One replacement per listed player that shouldHide accepts, keyed by profile id and
            // name; if the local player is also listed, the entry added below gets the same alias.
            for (class_640 info : client.method_1562().method_2880()) {
                UUID profileId = info.method_2966().id();
                String originalName = info.method_2966().name();
                if (profileId == null || originalName == null || originalName.isBlank() || !shouldHide(profileId)) {
                    continue;
                }

                replacements.add(new NameReplacement(originalName, aliasFor(profileId)));
            }
        }

        if (client.field_1724 != null && shouldHide(client.field_1724.method_5667())) {
            String selfName = client.field_1724.method_7334().name();
            if (selfName != null && !selfName.isBlank()) {
                replacements.add(new NameReplacement(selfName, aliasFor(client.field_1724.method_5667())));
            }
        }

        // Longest names first so that names containing other names are replaced whole
        replacements.sort(Comparator.comparingInt((NameReplacement replacement) -> replacement.original().length()).reversed());
        return replacements;
    }

    /**
     * Pairs a name with its alias and a pattern compiled once per call to collectReplacements.
     */
    @Environment(EnvType.CLIENT)
    private record NameReplacement(String original, String alias, Pattern pattern) {
        private NameReplacement(String original, String alias) {
            // The lookarounds forbid a letter, digit or underscore on either side, so "Bob"
            // matches in "Bob died" but not in "Bobby" or "xBob_"; quoting makes every character
            // of the name literal.
            this(original, alias, Pattern.compile("(?<![A-Za-z0-9_])" + Pattern.quote(original) + "(?![A-Za-z0-9_])"));
        }
    }
}
