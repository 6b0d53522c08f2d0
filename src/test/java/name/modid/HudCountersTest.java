/*
 * Checks the totem counter, the keystrokes display, and the notification shown when a feature is
 * switched in the click GUI.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class HudCountersTest {
    /**
     * Keystrokes are off unless turned on, so this config enables them for the class.
     */
    private static final Game game = new Game("{\"keystrokesEnabled\": true}");

    @Test
    void totemCounterCountsTheWholeInventory() {
        game.run("world", "self Alice 0 64 0 0 0", "give Alice minecraft:totem_of_undying 2",
                "equip Alice offhand minecraft:totem_of_undying");
        List<String> hud = game.frame("(8.0, 160.0)");
        assertTrue(has(hud, "item minecraft:totem_of_undying (8.0, 160.0)"));
        // Two totems in the inventory plus one in the offhand gives 3.
        assertTrue(has(game.frame("#FF7CFF5A"), "text \"3\" (19.0, 169.0)"));
    }

    @Test
    void keystrokesLightThePressedKeys() {
        game.run("world", "self Alice 0 64 0 0 0", "hold W", "hold LMB");
        List<String> keys = game.frame("fill");
        // Pressed keys are filled with #FF5C7FAF and idle keys with #E658606C.
        assertTrue(has(keys, "fill (38.0, 196.0)-(52.0, 210.0) #FF5C7FAF"), "W pressed");
        assertTrue(has(keys, "fill (16.0, 218.0)-(30.0, 232.0) #E658606C"), "A idle");
        assertTrue(has(keys, "fill (16.0, 262.0)-(42.0, 276.0) #FF5C7FAF"), "LMB pressed");
        game.run("release W", "release LMB");
        // After release, W goes back to the idle color.
        assertTrue(has(game.frame("fill"), "fill (38.0, 196.0)-(52.0, 210.0) #E658606C"));
    }

    @Test
    void switchingAFeatureShowsANotification() {
        // The click turns the TNT timer off. The notification stays on the HUD after Escape closes
        // the screen.
        game.run("world", "self Alice 0 64 0 0 0", "press RIGHT_SHIFT", "tick", "click 536 143", "press ESCAPE");
        assertTrue(has(game.frame("TNT"), "text \"TNT timer disabled\" (14.0, 135.0)"));
    }
}
