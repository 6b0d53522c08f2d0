/*
 * Checks the HUD layout editor, opened from the click GUI: dragging an element, scaling it with
 * the wheel, resetting it with R, and Escape returning to the click GUI.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HudLayoutEditorTest {
    private static final Game game = new Game(null);

    @Test
    void dragMovesTheWheelScalesAndRResets() {
        game.run("self Alice 0 64 0 0 0", "press RIGHT_SHIFT", "tick", "click 480 18");
        assertEquals("frame: screen HudLayoutEditorScreen", game.run("frame zz").get(0));

        // The drag from (20, 90) to (120, 130) moves Speed by (100, 40), from its default (8, 72)
        // to (108, 112).
        game.run("down 20 90", "mouse 70 120", "mouse 120 130", "up 120 130");
        assertTrue(has(game.frame("\"Speed\""), "text \"Speed\" (108.0, 112.0)"));
        // One wheel step over the element raises its scale by 0.05, from 1.00 to 1.05.
        game.run("scroll 110 115 1");
        assertTrue(has(game.frame("\"Speed\""), "scale 1.05"));
        // R restores both the default position (8, 72) and scale 1.00.
        game.run("press R");
        assertTrue(has(game.frame("\"Speed\""), "text \"Speed\" (8.0, 72.0)-(38.0, 81.0) #FF9BA4B2 scale 1.00"));
        game.run("press ESCAPE");
        assertEquals("frame: screen LowItemsClickGuiScreen", game.run("frame zz").get(0));
    }
}
