/*
 * Checks the low health alert: the chat warning, the overlay drawn along the screen edge, and
 * warning only once until health recovers.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HealthAlertTest {
    private static final Game game = new Game("{\"healthAlertEnabled\": true}");

    @Test
    void lowHealthWarnsInChatAndDrawsTheEdgeOverlay() {
        game.run("world", "self Alice 0 64 0 0 0", "health Alice 5.5", "tick");
        // 5.5 health is shown as 6 HP.
        assertTrue(has(game.run("chatlog"), "chat: Health low! (6 HP)"));
        assertTrue(has(game.frame("fill"), "fill (0.0, 0.0)-(960.0, 12.0) #"));
    }

    @Test
    void warnsOncePerLowSpellAndAgainAfterRecovering() {
        game.run("world", "self Alice 0 64 0 0 0", "tick");
        long before = warnings();
        // 8 still counts as low (see below), so 6 and 4 do too. The whole sequence is one low
        // spell and gives one warning.
        game.run("health Alice 6", "tick", "tick", "health Alice 4", "tick");
        assertEquals(before + 1, warnings());
        // 9 is above the limit and ends the spell. Dropping to 8 starts a new spell, which warns
        // again.
        game.run("health Alice 9", "tick", "health Alice 8", "tick");
        assertEquals(before + 2, warnings());
    }

    private static long warnings() {
        // Counts warnings across the whole chat log, so the tests compare against a count taken
        // beforehand.
        return game.run("chatlog").stream().filter(line -> line.contains("Health low!")).count();
    }
}
