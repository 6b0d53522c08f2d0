/*
 * Checks the armor HUD and the low-armor warning on one game shared by the class. The tests cover
 * the durability text, the item icon, the bottles needed for repair, which piece the warning
 * picks, and when the warning disappears.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ArmorTest {
    private static final Game game = new Game(null);

    @Test
    void armorHudShowsDurabilityAndBottlesRoundedUp() {
        game.run("world", "self Alice 0 64 0 0 0", "equip Alice head minecraft:diamond_helmet 300");
        List<String> hud = game.frame("");
        // 363 is the diamond helmet's full durability, and 300 of it is used, which leaves 63.
        assertTrue(has(hud, "text \"63/363\" (8.0, 14.0)"));
        assertTrue(has(hud, "item minecraft:diamond_helmet (70.0, 8.0)"));
        // 300 missing durability at 14 a bottle is 21.4 bottles: 22.
        assertTrue(has(hud, "text \"| 22 bottles\""));
    }

    @Test
    void warningShowsTheWeakestPieceAtOrBelowTheThreshold() {
        game.run("world", "self Alice 0 64 0 0 0", "equip Alice head minecraft:diamond_helmet 100",
                "equip Alice legs minecraft:diamond_leggings 450");
        List<String> hud = game.frame("");
        // The helmet keeps 263 of 363, about 72%. The leggings keep 45 of 495, about 9%, so the
        // leggings are the piece shown.
        assertTrue(has(hud, "text \"Armor low\" (28.0, 97.0)"));
        assertTrue(has(hud, "text \"9%\"") && has(hud, "item minecraft:diamond_leggings (8.0, 96.0)"));

        // With 400 used, the leggings keep 95 of 495, about 19%. That is above the threshold, so
        // no warning is drawn.
        game.run("equip Alice legs minecraft:diamond_leggings 400");
        assertFalse(has(game.frame("Armor low"), "Armor low"));
    }

    @Test
    void warningKeepsTheEarlierSlotWhenTwoPiecesTie() {
        // 36 of 363 and 43 of 429 both round to 10%.
        game.run("world", "self Alice 0 64 0 0 0", "equip Alice head minecraft:diamond_helmet 327",
                "equip Alice feet minecraft:diamond_boots 386");
        // Helmet comes before boots in slot order, so the helmet is the piece shown.
        assertTrue(has(game.frame("(8.0, 96.0)"), "item minecraft:diamond_helmet (8.0, 96.0)"));
    }
}
