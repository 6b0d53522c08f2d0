/*
 * Checks the labels drawn above primed TNT and swelling creepers: the time left, the label
 * position, and the color change as time runs out.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class FuseTimersTest {
    private static final Game game = new Game(null);

    @Test
    void tntShowsItsFuseAboveIt() {
        game.run("world", "self Alice 0 64 0 0 0", "tnt t 2 64 5 61", "tick");
        // The label is read after one tick, and at 20 ticks a second it shows 3.0s. The label sits
        // at x 2.25 and y 65.15, over TNT placed at (2, 64, 5).
        assertTrue(has(game.frame("label"), "label \"3.0s\" at (2.25, 65.15, 5.00) #FFFFFFFF background #506F86B6"));
    }

    @Test
    void creeperShowsItsRemainingSwellTime() {
        // Swell 0.5 is 14 of 28 ticks: 16 ticks, 0.8 s, left of the 30 tick fuse; full swell leaves 2.
        game.run("world", "self Alice 0 64 0 0 0", "creeper c -2 64 6 0.5", "creeper d 3 64 6 1");
        List<String> labels = game.frame("background #506F86B6");
        // Less than a second is left, so the label is already red.
        assertTrue(has(labels, "label \"0.8s\" at (-1.75, 66.75, 6.00) #FFFF4D4D"));
        // Two ticks left is 0.1 s at 20 ticks a second.
        assertTrue(has(labels, "label \"0.1s\" at (3.25, 66.75, 6.00)"));
    }

    @Test
    void timersTurnOrangeAtTwoSecondsAndRedAtOne() {
        game.run("world", "self Alice 0 64 0 0 0", "tnt a 2 64 5 41", "tnt b -2 64 5 21", "tick");
        List<String> labels = game.frame("background #506F86B6");
        // 2.0 s is already orange and 1.0 s is already red, so both limits include their exact
        // value.
        assertTrue(has(labels, "\"2.0s\" at (2.25, 65.15, 5.00) #FFFF8A33"));
        assertTrue(has(labels, "\"1.0s\" at (-1.75, 65.15, 5.00) #FFFF4D4D"));
    }
}
