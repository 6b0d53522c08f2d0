/*
 * Checks the pearl landing preview. A box marks the block where a held or already thrown pearl
 * would land, and nothing is marked when no block lies in range.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class PearlPreviewTest {
    private static final Game game = new Game(null);

    @Test
    void heldAndThrownPearlsMarkTheirLandingBlock() {
        // Alice looks 30 degrees down along a floor at y 63 that runs from z -8 to 40.
        game.run("world", "self Alice 0 64 0 0 30", "equip Alice mainhand minecraft:ender_pearl", "blocks -8 63 -8 8 63 40");
        List<String> held = game.frame("gizmo");
        // A held pearl marks its landing block with fill alpha 5A.
        assertEquals(List.of("  gizmo cuboid [0, 63, 2] stroke #FF50CCFF fill #5A50CCFF"), held);

        game.run("equip Alice mainhand minecraft:stone", "pearl p 0 66 0 0 0 1 Alice");
        // A thrown pearl's mark uses a stronger fill, alpha 66 instead of 5A.
        assertEquals(List.of("  gizmo cuboid [0, 63, 11] stroke #FF50CCFF fill #6650CCFF"), game.frame("gizmo"));
    }

    @Test
    void aPearlWithNoBlockBeforeTheWorldsEdgeMarksNothing() {
        // The block lies below the world's bottom (-64) and its two-block margin.
        game.run("world", "self Alice 0 -58 0 0 90", "equip Alice mainhand minecraft:ender_pearl", "blocks 0 -70 0 0 -70 0");
        assertEquals(List.of(), game.frame("gizmo"));
    }
}
