/*
 * Checks that settings saved when the click GUI closes are loaded on the next start. The next
 * start is a second JVM run on the same game folder, and its printed output is checked.
 */
package name.modid;

import static name.modid.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SettingsPersistenceTest {
    private static final Game game = new Game(null);

    @Test
    void escSavesTheSettingsAndTheNextStartLoadsThem() throws Exception {
        // Sets viewmodel X to 150 and turns keystrokes on. Escape then writes
        // config/lucidmod-client.json.
        game.run("self Alice 0 64 0 0 0", "press RIGHT_SHIFT", "tick", "click 346 241", "click 372 406", "press ESCAPE");
        String saved = Files.readString(game.dir.resolve("config/lucidmod-client.json"));
        // The contains checks expect one space after each colon in the saved JSON.
        assertTrue(saved.contains("\"itemScaleX\": 150") && saved.contains("\"keystrokesEnabled\": true"), saved);

        // With keystrokes on, the SPACE key is drawn before the GUI is opened.
        List<String> next = startAgain("self Alice 0 64 0 0 0", "tick", "frame SPACE", "press RIGHT_SHIFT", "tick", "frame Viewmodel X");
        assertTrue(has(next, "text \"SPACE\""), String.join("\n", next));
        assertTrue(has(next, "text \"Viewmodel X: 150\""), String.join("\n", next));
    }

    @Test
    void unlinkedScaleAxesKeepBothValuesAtTheNextStart() throws Exception {
        // The axes are unlinked and Y is set to 51 before Escape saves, so both values must
        // survive the restart.
        game.run("self Alice 0 64 0 0 0", "press RIGHT_SHIFT", "tick", "click 346 241", "click 350 136", "click 281 269", "press ESCAPE");
        List<String> next = startAgain("self Alice 0 64 0 0 0", "press RIGHT_SHIFT", "tick", "frame Viewmodel");
        assertTrue(has(next, "text \"Viewmodel X: 150\"") && has(next, "text \"Viewmodel Y: 51\""), String.join("\n", next));
    }

    /** Runs the example in a new JVM on the same game folder, as the next start of the game. */
    private List<String> startAgain(String... commands) throws IOException, InterruptedException {
        // The commands go into a script file in the game folder, and the new JVM gets the file's
        // path as an argument.
        Path script = game.dir.resolve("next.txt");
        Files.write(script, List.of(commands));
        // Launches the java binary from this JVM's own runtime.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        // Only the -javaagent options are copied, so the child loads the mod the same way this
        // test JVM does.
        ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(arg -> arg.startsWith("-javaagent:")).forEach(command::add);
        // -Dgame.dir points the new run at the same folder, so it reads what the first run saved.
        command.addAll(List.of("-Dgame.dir=" + game.dir, "-cp", System.getProperty("java.class.path"),
                "standin.example.Example", script.toString()));
        // stderr is merged into stdout, so a failing run's messages appear in the assertion text.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor, which keeps the child from blocking on a full pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit fails the test and shows the child's output.
        assertEquals(0, process.waitFor(), output);
        return output.lines().toList();
    }
}
