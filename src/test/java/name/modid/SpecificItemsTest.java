package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SpecificItemsTest {
    // An unparseable saved id is dropped; the valid one is kept.
    private static final Game game = new Game("{\"itemScaleX\": 150, \"targetMode\": \"SPECIFIC_ITEMS\","
            + " \"specificItems\": [\"Not An Id!\", \"minecraft:bow\"]}");

    @Test
    void onlyChosenItemsAreScaledAndAClickTogglesAnItem() {
        game.run("self Alice 0 64 0 0 0", "equip Alice mainhand minecraft:diamond_sword", "equip Alice offhand minecraft:bow");
        // Only the bow was kept from the saved list, so the offhand bow is scaled and the mainhand
        // sword is not.
        assertTrue(has(game.frame("hand off"), "scale (1.500"));
        assertTrue(has(game.frame("hand main"), "scale (1.000"));

        // Search "sword" and click its row: the sword joins the chosen items, a second click removes it.
        game.run("press RIGHT_SHIFT", "tick", "frame zz", "click 300 380", "type sword");
        // The click at y 380 focused the search box; the results list the sword unchecked.
        assertTrue(has(game.frame("sword"), "[ ] minecraft:diamond_sword"));
        // Once the search has filtered the list, the sword's row sits at y 305.
        game.run("click 300 305");
        assertTrue(has(game.frame("sword"), "[x] minecraft:diamond_sword"));
        assertTrue(has(game.frame("hand main"), "scale (1.500"));
        game.run("click 300 305");
        // A second click removes the sword, so the mainhand goes back to 1.0.
        assertFalse(has(game.frame("hand main"), "scale (1.500"));
    }

    @Test
    void theOpenItemListPushesTheNextRowsBelowIt() {
        // The list and the search box end at y 388, so the Armor HUD row is drawn and clicked below them.
        game.run("self Alice 0 64 0 0 0", "press RIGHT_SHIFT", "tick", "frame zz");
        assertTrue(has(game.frame("Armor HUD"), "text \"Armor HUD\" (251.0, 406.0)"));
        // The click on its switch turns Armor HUD off, drawn in #FF9BA4B2.
        game.run("click 374 410");
        assertTrue(has(game.frame("Armor HUD"), "#FF9BA4B2"), "the Armor HUD switch is off");
    }
}
