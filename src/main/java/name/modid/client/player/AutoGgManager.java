/*
 * Sends one automatic chat message after a duel ends, working only from what the client sees. Each
 * tick samples the health of the local player and of the single eligible nearby player, and a drop
 * on either side starts or refreshes tracking of that player as the opponent. A duel ends after 15
 * seconds with no new drop, or once a message is sent. A message goes out when either side's
 * health is at or below zero or its alive check fails, or when a chat line that looks like a death
 * or win notice names either player. All state is static and shared by the tick and chat paths.
 */
package name.modid.client.player;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_634;

@Environment(EnvType.CLIENT)
public final class AutoGgManager {
    /**
     * Compared with squared distance, so candidates must lie within 48 units of the local player.
     */
    private static final double MAX_DUEL_DISTANCE_SQR = 2304.0D;
    /**
     * Measured from lastCombatMillis, which only track refreshes, so a duel lapses this many
     * milliseconds after its last health drop.
     */
    private static final long DUEL_TIMEOUT_MS = 15000L;
    /**
     * Minimum gap between two sends, checked in sendAutoGg; it also holds back a send for a new
     * duel that starts right after one.
     */
    private static final long SEND_COOLDOWN_MS = 4000L;

    /**
     * Null means no duel: onClientTick stops early and onChatMessage ignores chat.
     */
    private static UUID trackedOpponentId;
    private static String trackedOpponentName;
    /**
     * Player whose health sampledOpponentHealth holds; when the candidate changes, its health is
     * resampled so switching players is not read as damage.
     */
    private static UUID sampledOpponentId;
    /**
     * -1 marks no sample yet, so the first tick after a reset can never count as a drop.
     */
    private static float sampledOpponentHealth = -1.0f;
    private static float sampledSelfHealth = -1.0f;
    private static long lastCombatMillis;
    /**
     * Starts at 0, so the first send always passes the cooldown.
     */
    private static long lastSentMillis;
    private static boolean sentThisDuel;

    private AutoGgManager() {
    }

    public static void onClientTick(class_310 client) {
        // Turning the feature off or leaving the world wipes every sample, so stale health values
        // cannot cause a false drop on return.
        if (!ClientVisualSettings.isAutoGgEnabled() || client.field_1724 == null || client.field_1687 == null) {
            reset();
            return;
        }

        class_1657 self = client.field_1724;
        class_1657 candidate = findDuelCandidate(client, self);
        if (candidate == null) {
            // With zero or several eligible players the opponent sample is cleared, but the self
            // sample below is still taken.
            sampledOpponentId = null;
            sampledOpponentHealth = -1.0f;
        } else {
            if (!candidate.method_5667().equals(sampledOpponentId)) {
                sampledOpponentId = candidate.method_5667();
                sampledOpponentHealth = candidate.method_6032();
            }

            // A health drop on either side marks the start (or continuation) of a duel
            boolean selfTookDamage = sampledSelfHealth >= 0.0f && self.method_6032() < sampledSelfHealth - 0.05f;
            // The 0.05 margin ignores tiny changes: a sample of 20.0 needs a current value under
            // 19.95 to count.
            boolean opponentTookDamage = sampledOpponentHealth >= 0.0f && candidate.method_6032() < sampledOpponentHealth - 0.05f;
            // Either drop retracks the candidate and restarts the timeout, replacing any player
            // tracked before.
            if (selfTookDamage || opponentTookDamage) {
                track(candidate);
            }

            // Resampled after the check so the next tick compares against this tick's value.
            sampledOpponentHealth = candidate.method_6032();
        }

        // Taken every tick, even without a candidate, so a drop is always measured against the
        // previous tick.
        sampledSelfHealth = self.method_6032();

        if (trackedOpponentId == null) {
            return;
        }

        // Example: a last drop at 10000 ms and a tick at 25001 ms gives 15001, over the limit, so
        // tracking ends.
        if (System.currentTimeMillis() - lastCombatMillis > DUEL_TIMEOUT_MS) {
            clearTrackedDuel();
            return;
        }

        // The local player's own death is checked first; the opponent check is skipped on that
        // tick.
        if (!sentThisDuel && (self.method_6032() <= 0.0f || !self.method_5805())) {
            sendAutoGg(client);
            return;
        }

        // Looked up by id each tick; if the opponent is not found, only the timeout or chat can
        // end the duel.
        class_1657 trackedOpponent = client.field_1687.method_18470(trackedOpponentId);
        if (trackedOpponent != null) {
            // Refreshes the name so placeholders and chat matching use the current profile name.
            trackedOpponentName = trackedOpponent.method_7334().name();
            if (!sentThisDuel && (trackedOpponent.method_6032() <= 0.0f || !trackedOpponent.method_5805())) {
                sendAutoGg(client);
            }
        }
    }

    public static void onChatMessage(class_2561 message) {
        // Chat is only examined while a duel is tracked and nothing has been sent for it.
        if (!ClientVisualSettings.isAutoGgEnabled() || trackedOpponentId == null || sentThisDuel || message == null) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        String text = message.getString();
        if (text.isBlank()) {
            return;
        }

        String lower = text.toLowerCase(Locale.ROOT);
        String selfName = client.field_1724.method_7334().name().toLowerCase(Locale.ROOT);
        // A missing opponent name becomes empty, and the isEmpty check below then skips it.
        String opponentName = trackedOpponentName == null ? "" : trackedOpponentName.toLowerCase(Locale.ROOT);
        // Each token is a plain substring with a leading space, matched against the lowercased
        // line.
        boolean looksLikeEnd = containsAny(lower,
            " was slain",
            " was killed",
            " died",
            " fell",
            " burned",
            " drowned",
            " exploded",
            " eliminated",
            " defeated",
            " won the duel",
            " won against",
            " was thrown into the void",
            " voided");

        // The line must look like an ending and contain either name; for example "alex was slain
        // by bob" matches when alex or bob is tracked or is the local player.
        if (looksLikeEnd && ((!opponentName.isEmpty() && lower.contains(opponentName)) || lower.contains(selfName))) {
            sendAutoGg(client);
        }
    }

    // Only a single nearby living player counts as a duel opponent
    private static class_1657 findDuelCandidate(class_310 client, class_1657 self) {
        // Skips null entries, the local player, players failing the method_7325 or method_5805
        // checks, and those beyond the distance; stops at a second match, so crowds yield null and
        // no duel.
        List<class_1657> candidates = new ArrayList<>();
        for (class_1657 player : client.field_1687.method_18456()) {
            if (player == null || player == self || player.method_7325() || !player.method_5805() || player.method_5858(self) > MAX_DUEL_DISTANCE_SQR) {
                continue;
            }
            candidates.add(player);
            if (candidates.size() > 1) {
                return null;
            }
        }
        return candidates.size() == 1 ? candidates.get(0) : null;
    }

    /**
     * Replaces any earlier opponent, restarts the timeout and allows a send again.
     */
    private static void track(class_1657 opponent) {
        trackedOpponentId = opponent.method_5667();
        trackedOpponentName = opponent.method_7334().name();
        lastCombatMillis = System.currentTimeMillis();
        sentThisDuel = false;
    }

    private static void sendAutoGg(class_310 client) {
        long now = System.currentTimeMillis();
        // A send within 4000 ms of the last is dropped without clearing the duel, so later ticks
        // retry until the timeout.
        if (now - lastSentMillis < SEND_COOLDOWN_MS) {
            return;
        }

        class_634 connection = client.method_1562();
        if (connection == null) {
            return;
        }

        // Messages are read from settings on every send, so edits apply at once; an empty list
        // sends nothing.
        List<String> messages = parseMessages(ClientVisualSettings.getAutoGgMessagesText());
        if (messages.isEmpty()) {
            return;
        }

        // Picks one message uniformly at random.
        String message = messages.get(ThreadLocalRandom.current().nextInt(messages.size()));
        message = message
            .replace("%opponent%", trackedOpponentName == null ? "" : trackedOpponentName)
            .replace("%self%", client.field_1724 == null ? "" : client.field_1724.method_7334().name());
        connection.method_45729(message);
        lastSentMillis = now;
        sentThisDuel = true;
        // Clearing also resets sentThisDuel, so the cooldown and the need for a fresh health drop
        // are what hold back a second message.
        clearTrackedDuel();
    }

    /**
     * Splits on a bar or newline and drops blank pieces: "gg | gg wp\n\n" gives [gg, gg wp]; null
     * or blank input gives an empty list.
     */
    private static List<String> parseMessages(String raw) {
        List<String> messages = new ArrayList<>();
        if (raw == null || raw.isBlank()) {
            return messages;
        }

        for (String part : raw.split("[|\\n]")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                messages.add(trimmed);
            }
        }
        return messages;
    }

    private static boolean containsAny(String value, String... tokens) {
        for (String token : tokens) {
            if (value.contains(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the health samples, so the very next drop can start a new duel.
     */
    private static void clearTrackedDuel() {
        trackedOpponentId = null;
        trackedOpponentName = null;
        lastCombatMillis = 0L;
        sentThisDuel = false;
    }

    /**
     * Also sets the samples back to -1, so no drop is seen until fresh samples exist.
     */
    private static void reset() {
        clearTrackedDuel();
        sampledOpponentId = null;
        sampledOpponentHealth = -1.0f;
        sampledSelfHealth = -1.0f;
    }
}
