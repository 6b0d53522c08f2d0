package name.modid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import standin.example.Example;

/**
 * The example's game, started with the mod in this test JVM (one per test class, with the loader
 * agent on it) in a fresh game folder, optionally holding a saved config first.
 */
final class Game {
    final Path dir;
    /**
     * Reset at the start of every run, so each call returns only its own output.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Example example;

    Game(String configJson) {
        try {
            dir = Files.createTempDirectory("game");
            if (configJson != null) {
                Files.createDirectories(dir.resolve("config"));
                Files.writeString(dir.resolve("config/lucidmod-client.json"), configJson);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The game folder reaches the example through this property, as it does for the second JVM
        // in SettingsPersistenceTest; it must be set before the Example is built.
        System.setProperty("game.dir", dir.toString());
        example = new Example(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    /** Runs example commands and returns what they printed, without the command echoes. */
    List<String> run(String... commands) {
        printed.reset();
        for (String command : commands) {
            example.run(command);
        }
        return Arrays.stream(printed.toString(StandardCharsets.UTF_8).split("\n"))
                .filter(line -> !line.startsWith("> "))
                .toList();
    }

    /** The lines of one frame that contain the filter. */
    List<String> frame(String filter) {
        // The first line is the frame header naming the screen; tests that check it call
        // run("frame zz") instead.
        return run("frame " + filter).stream().skip(1).toList();
    }

    static boolean has(List<String> lines, String part) {
        // A substring match anywhere in a line, so a part may be just a coordinate pair or a
        // colour.
        return lines.stream().anyMatch(line -> line.contains(part));
    }
}
