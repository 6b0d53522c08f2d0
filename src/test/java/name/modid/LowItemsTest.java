/*
 * Checks the effect of the low items settings on rendering: held item transforms and the fire
 * overlay, with scale and low fire set from a saved config.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class LowItemsTest {
    private static final Game game = new Game("{\"itemScaleX\": 150, \"lowFire\": 0}");

    @Test
    void heldItemsAreScaledAroundTheirHandAndTheShieldIsLowered() {
        game.run("self Alice 0 64 0 0 0", "equip Alice mainhand minecraft:diamond_sword", "equip Alice offhand minecraft:shield");
        List<String> hands = game.frame("hand");
        // A scale setting of 150 becomes a factor of 1.5 on all three axes.
        assertTrue(has(hands, "hand main minecraft:diamond_sword translate (0.560, -0.520, -0.720) scale (1.500, 1.500, 1.500)"));
        // The shield gets the same scale, a mirrored x, and a y of -0.820, which is 0.3 below the
        // sword's -0.520.
        assertTrue(has(hands, "hand off minecraft:shield translate (-0.560, -0.820, -0.720) scale (1.500, 1.500, 1.500)"));
    }

    @Test
    void theFireOverlayIsSquashedAndLowered() {
        game.run("self Alice 0 64 0 0 0", "fire on");
        // Low fire 0: the overlay is scaled to 0.25 in height and shifted by 0.675 first.
        List<String> overlay = game.frame("overlay");
        assertTrue(has(overlay, "translate (0.240, 0.600, 0.000) scale (1.000, 0.250, 1.000)"), String.join("\n", overlay));
    }
}
