package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ClickGuiTest {
    private static final Game game = new Game(null);

    @Test
    void rightShiftOpensItAndItsControlsChangeTheSettings() {
        game.run("self Alice 0 64 0 0 0", "press RIGHT_SHIFT", "tick");
        // The filter zz matches no line, so the only line left is the frame's first, which names
        // the open screen.
        assertEquals("frame: screen LowItemsClickGuiScreen", game.run("frame zz").get(0));

        // The Keystrokes switch, the Low fire slider (20 of 0..100) and the target mode button.
        game.run("click 372 406", "click 285 185", "click 300 156");
        List<String> frame = game.frame("");
        assertTrue(has(frame, "text \"Low fire: 20\""));
        assertTrue(has(frame, "text \"Target: Every offhand item\""));
        assertTrue(has(frame, "text \"LMB\""), "keystrokes drawn");

        // Auto GG's text box: open its settings, focus the box and replace its text.
        game.run("click 430 212", "wait 150", "frame zz", "click 440 278", "press BACKSPACE", "press BACKSPACE", "type wp");
        // Escape closes the screen with the typed text saved; reopening builds a new screen that
        // must read it back.
        game.run("press ESCAPE", "press RIGHT_SHIFT", "tick", "wait 150");
        assertTrue(has(game.frame("\"wp\""), "text \"wp\""), "a new screen's box shows the saved text");
    }
}
