/*
 * Checks the floating damage numbers: where they appear, how they are formatted, and which health
 * changes they ignore.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class DamageNumbersTest {
    /**
     * EXACT_OR_ESTIMATED permits the "~" estimate that is shown when a hurt comes with no counted
     * health drop.
     */
    private static final Game game = new Game("{\"damageIndicatorDetectMode\": \"EXACT_OR_ESTIMATED\"}");

    @Test
    void aHealthDropShowsItsDamageAboveTheEntity() {
        // Bob is first seen at full health, so dropping to 16 is a 4-point drop. Bob stands
        // straight ahead, which puts the number near the screen's middle.
        game.run("world", "self Alice 0 64 0 0 0", "player Bob 0 64 5 180 0", "tick", "health Bob 16", "tick");
        List<String> popup = game.frame("\"-4\"");
        // Over Bob, who stands straight ahead: near the middle of the 960 px wide screen.
        assertTrue(popup.stream().anyMatch(line -> line.matches("  text \"-4\" \\(4[5-9]\\d\\.\\d, 2\\d\\d\\.\\d\\).*#[0-9A-F]{2}FF5E5E scale 1\\.80")),
                String.join("\n", popup));
    }

    @Test
    void firstSightingIsSkippedAndTenthsAndEstimatesAreFormatted() {
        // Carl's health is set before the tick that first sees him, so his drop from 20 to 13 must
        // not produce a number.
        game.run("world", "self Alice 0 64 0 0 0", "player Bob 0 64 5 180 0", "player Carl 1 64 5", "health Carl 13", "tick");
        // Going from 20 to 15.5 shows -4.5, kept to one tenth. Twelve ticks later, the 0.05 change
        // to 15.45 counts as a new hurt without a counted drop, so the estimate ~-1 is shown.
        game.run("health Bob 15.5", "tick", "tick 12", "health Bob 15.45", "tick");
        List<String> hud = game.frame("text");
        assertFalse(has(hud, "\"-7\""), "Carl's drop before his first sighting");
        assertTrue(has(hud, "text \"-4.5\""));
        assertTrue(has(hud, "text \"~-1\""), "a new hurt with no health drop shows the estimate");
    }
}
