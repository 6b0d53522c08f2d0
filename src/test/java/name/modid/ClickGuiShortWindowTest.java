/*
 * Checks the click GUI panel position on a window shorter than a panel, both while dragging and
 * after the screen is reopened.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClickGuiShortWindowTest {
    private static final Game game = new Game(null);

    @Test
    void onAWindowShorterThanAPanelTheDraggedAndRestoredPanelStays4PxFromTheTop() {
        // The window is 400 px tall. The drag moves the Render panel by (4, 10), but its top stays
        // held 4 px from the window's top.
        game.run("self Alice 0 64 0 0 0", "window 960 400", "press RIGHT_SHIFT", "tick",
                "down 260 20", "mouse 262 25", "mouse 264 30", "up 264 30");
        assertTrue(has(game.frame("Render"), "text \"Render\" (253.0, 11.0)"), "dragged");
        // Closing and reopening builds a new screen, which must restore the dragged position under
        // the same limit.
        game.run("press ESCAPE", "press RIGHT_SHIFT", "tick");
        assertTrue(has(game.frame("Render"), "text \"Render\" (253.0, 11.0)"), "restored");
    }
}
