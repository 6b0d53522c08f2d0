package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class SettingsLoadTest {
    // Out-of-range values are clamped; the wrongly typed armorHudX stops the read there, so
    // speedDisplayEnabled after it is never applied.
    private static final Game game = new Game("{\"lowFire\": 250, \"itemScaleX\": 5, \"armorHudX\": \"left\","
            + " \"speedDisplayEnabled\": false}");

    @Test
    void loadClampsValuesAndKeepsWhatWasReadBeforeAWronglyTypedKey() {
        game.run("self Alice 0 64 0 0 0", "tick");
        // Speed is still shown, because speedDisplayEnabled false is never applied.
        assertTrue(has(game.frame("Speed"), "text \"Speed\""));
        game.run("press RIGHT_SHIFT", "tick");
        List<String> gui = game.frame(":");
        // 250 is clamped to 100 and 5 to 20; Y follows X because the axes start linked.
        assertTrue(has(gui, "Low fire: 100") && has(gui, "Viewmodel X: 20") && has(gui, "Viewmodel Y: 20"));
    }
}
