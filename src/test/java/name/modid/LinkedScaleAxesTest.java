/*
 * Checks the linked viewmodel scale axes: while linked, changing X changes Y; unlinked, they move
 * apart; relinking sets Y back to X.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class LinkedScaleAxesTest {
    private static final Game game = new Game(null);

    @Test
    void linkedAxesFollowEachOtherAndRelinkingSnapsYToX() {
        game.run("self Alice 0 64 0 0 0", "press RIGHT_SHIFT", "tick");
        // With the axes linked, setting X to 150 also sets Y to 150.
        game.run("click 346 241");
        List<String> linked = game.frame("Viewmodel");
        assertTrue(has(linked, "Viewmodel X: 150") && has(linked, "Viewmodel Y: 150"));

        // The first click unlinks the axes, and the second sets Y on its own to 51.
        game.run("click 350 136", "click 281 269");
        List<String> unlinked = game.frame("Viewmodel");
        assertTrue(has(unlinked, "Viewmodel X: 150") && has(unlinked, "Viewmodel Y: 51"));

        // Relinking copies X's 150 into Y rather than keeping 51.
        game.run("click 350 136");
        assertTrue(has(game.frame("Viewmodel Y"), "Viewmodel Y: 150"));
    }
}
