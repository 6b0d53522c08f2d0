/*
 * Checks the speed HUD, which turns the horizontal distance between two tick samples into blocks
 * per second.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SpeedTest {
    private static final Game game = new Game(null);

    @Test
    void speedIsTheHorizontalDistanceBetweenTwoTicks() {
        // Only one position has been sampled, so the move before the next tick shows no speed.
        game.run("self Alice 0 64 0 0 0", "tick", "move Alice 3 64 4");
        assertTrue(has(game.frame("BPS"), "text \"0.00 BPS\" (8.0, 82.0)"), "one sample is no speed yet");
        // 0.5 blocks in one tick, vertical movement left out.
        game.run("tick", "move Alice 3.3 70 4.4", "tick");
        // The move is 0.3 and 0.4 across, which is 0.5 blocks. At 20 ticks a second that is 10.00
        // BPS, and the 6-block rise is ignored.
        assertTrue(has(game.frame("BPS"), "text \"10.00 BPS\" (8.0, 82.0)"));
    }
}
