// The example: plays the host's part for the mod. It builds the game stand-in (client, world,
// players, server connection, window, renderers), starts the mod through the stand-in loader and
// runs commands, one a line, from a script file or standard input. Each command is one thing the
// game, its server or the player's keyboard and mouse does, or one look at what the mod did.
package standin.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_12180;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1684;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_11659;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4597;
import net.minecraft.class_640;
import net.minecraft.class_742;
import net.minecraft.class_7923;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.lwjgl.glfw.GLFW;

public final class Example {
    private final class_310 client = new class_310();
    private final Map<String, class_1297> entities = new HashMap<>();
    private final PrintStream out;
    private class_310.Frame lastFrame;

    public Example(PrintStream out) {
        this.out = out;
        client.startMods();
        client.joinWorld();
    }

    public static void main(String[] args) throws IOException {
        Example example = new Example(System.out);
        try (BufferedReader in = args.length > 0
                ? Files.newBufferedReader(Path.of(args[0]), StandardCharsets.UTF_8)
                : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                example.run(line);
            }
        }
    }

    /** Runs one command; blank lines and lines starting with # are skipped. */
    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        if (line.isBlank() || a[0].startsWith("#")) {
            return;
        }
        out.println("> " + line.trim());
        switch (a[0]) {
            case "world" -> {
                client.joinWorld();
                entities.clear();
            }
            case "self", "player" -> {
                class_742 player = client.spawnPlayer(a[1], a[0].equals("self"));
                entities.put(a[1], player);
                place(player, a, 2, false);
            }
            case "move" -> place(entity(a[1]), a, 2, true);
            case "health" -> living(a[1]).setHealth(Float.parseFloat(a[2]));
            case "kill" -> {
                if (entity(a[1]) instanceof class_1309 living) {
                    living.setHealth(0);
                } else {
                    entity(a[1]).remove();
                }
            }
            case "spectator" -> ((class_1657) entity(a[1])).setSpectator(a[2].equals("on"));
            case "equip" -> {
                class_1799 stack = new class_1799(item(a[3]));
                stack.method_7974(a.length > 4 ? Integer.parseInt(a[4]) : 0);
                living(a[1]).equipStack(slot(a[2]), stack);
            }
            case "give" -> ((class_1657) entity(a[1])).method_31548().add(new class_1799(item(a[2]), Integer.parseInt(a[3])));
            case "tnt" -> spawn(a[1], new class_1541(client.field_1687, Integer.parseInt(a[5])), a);
            case "creeper" -> spawn(a[1], new class_1548(client.field_1687), a).startSwelling(Float.parseFloat(a[5]));
            case "pearl" -> spawn(a[1], new class_1684(client.field_1687, entity(a[8])), a)
                    .setVelocity(new class_243(num(a[5]), num(a[6]), num(a[7])));
            case "blocks" -> {
                int[] c = Arrays.stream(a, 1, 7).mapToInt(Integer::parseInt).toArray();
                for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
                    for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
                        for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                            client.field_1687.setSolid(new class_2338(x, y, z), true);
                        }
                    }
                }
            }
            case "tabname" -> client.method_1562().entry(entity(a[1]).method_5667()).method_2962(class_2561.method_43470(rest(a, 2)));
            case "chat" -> client.chatHud().method_1812(class_2561.method_43470(rest(a, 1)));
            case "chatkey" -> {
                Object[] args = new Object[a.length - 2];
                for (int i = 2; i < a.length; i++) {
                    args[i - 2] = class_2561.method_43470(a[i]);
                }
                client.chatHud().method_1812(net.minecraft.class_5250.method_43477(new class_2588(a[1], null, args)));
            }
            case "fire" -> client.setPlayerOnFire(a[1].equals("on"));
            case "press" -> {
                client.onKey(key(a[1]), true);
                client.onKey(key(a[1]), false);
            }
            case "hold", "release" -> {
                boolean down = a[0].equals("hold");
                if (a[1].equals("LMB") || a[1].equals("RMB")) {
                    client.onMouseButton(a[1].equals("LMB") ? 0 : 1, down, client.field_1729.x(), client.field_1729.y());
                } else {
                    client.onKey(key(a[1]), down);
                }
            }
            case "mouse" -> client.onMouseMove(num(a[1]), num(a[2]));
            case "down", "up" -> client.onMouseButton(a.length > 3 ? Integer.parseInt(a[3]) : 0, a[0].equals("down"), num(a[1]), num(a[2]));
            case "click" -> {
                int button = a.length > 3 ? Integer.parseInt(a[3]) : 0;
                client.onMouseButton(button, true, num(a[1]), num(a[2]));
                client.onMouseButton(button, false, num(a[1]), num(a[2]));
            }
            case "scroll" -> client.onScroll(num(a[1]), num(a[2]), num(a[3]));
            case "window" -> client.resizeWindow(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            // Each UTF-16 unit is sent alone, so a character outside the Basic Multilingual Plane
            // arrives as two surrogate halves, whereas GLFW's character callback delivers a whole
            // code point at once.
            case "type" -> rest(a, 1).chars().forEach(c -> client.onChar((char) c));
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                    client.tick();
                }
            }
            case "wait" -> sleep(Long.parseLong(a[1]));
            case "frame" -> printFrame(a.length > 1 ? rest(a, 1) : "");
            case "names" -> {
                class_742 player = (class_742) entity(a[1]);
                class_640 entry = client.method_1562().entry(player.method_5667());
                out.println("name: " + player.method_5477().getString() + " | display: " + player.method_5476().getString()
                        + " | skin: " + player.method_52814() + " | tab: " + client.playerListHud().method_1918(entry).getString()
                        + " (display name: " + (entry.method_2971() == null ? "none" : entry.method_2971().getString()) + ")");
            }
            case "sent" -> client.method_1562().sentChat().forEach(m -> out.println("sent: " + m));
            case "chatlog" -> client.chatHud().messages().forEach(m -> out.println("chat: " + m.getString()));
            case "file" -> printFile(FabricLoader.getInstance().getGameDir().resolve(a[1]));
            case "png" -> savePng(Path.of(a[1]));
            default -> throw new IllegalArgumentException("Unknown command: " + a[0]);
        }
    }

    private <T extends class_1297> T spawn(String name, T entity, String[] a) {
        entity.teleport(new class_243(num(a[2]), num(a[3]), num(a[4])));
        entities.put(name, entity);
        return client.field_1687.addEntity(entity);
    }

    /** x y z [yaw pitch] from a[from]; a move keeps the last position for interpolation. */
    private void place(class_1297 entity, String[] a, int from, boolean move) {
        class_243 pos = new class_243(num(a[from]), num(a[from + 1]), num(a[from + 2]));
        if (move) {
            entity.setPos(pos);
        } else {
            entity.teleport(pos);
        }
        if (a.length > from + 4) {
            entity.setRotation(Float.parseFloat(a[from + 3]), Float.parseFloat(a[from + 4]));
        }
    }

    private void printFrame(String filter) {
        lastFrame = client.render();
        String screen = client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName();
        out.println("frame: screen " + screen);
        for (class_332.Op op : lastFrame.hud()) {
            print(filter, op.toString());
        }
        for (class_4597.Label label : lastFrame.labels()) {
            print(filter, String.format(Locale.ROOT, "label \"%s\" at %s #%08X background #%08X",
                    label.text(), label.pos(), label.color(), label.background()));
        }
        for (class_12180.Cuboid cuboid : lastFrame.gizmos()) {
            print(filter, String.format(Locale.ROOT, "gizmo cuboid %s stroke #%08X fill #%08X",
                    cuboid.pos(), cuboid.style().stroke(), cuboid.style().fill()));
        }
        for (class_11659.SubmittedItem item : lastFrame.hands()) {
            String hand = item.hand() == class_1268.field_5808 ? "main" : "off";
            print(filter, "hand " + hand + " " + item.stack() + " " + pose(item.matrix()));
        }
        for (class_4597.Quad quad : lastFrame.overlays()) {
            print(filter, "overlay " + quad.sprite() + " " + pose(quad.matrix()));
        }
    }

    private void print(String filter, String line) {
        if (line.contains(filter)) {
            out.println("  " + line);
        }
    }

    private static String pose(Matrix4f m) {
        Vector3f t = m.getTranslation(new Vector3f());
        Vector3f s = m.getScale(new Vector3f());
        return String.format(Locale.ROOT, "translate (%.3f, %.3f, %.3f) scale (%.3f, %.3f, %.3f)", t.x, t.y, t.z, s.x, s.y, s.z);
    }

    private void printFile(Path path) {
        try {
            Files.readAllLines(path).forEach(out::println);
        } catch (IOException e) {
            out.println("no file " + path.getFileName());
        }
    }

    private void savePng(Path path) {
        try {
            FramePng.write(lastFrame, client.method_22683().method_4486(), client.method_22683().method_4502(), path);
            out.println("saved " + path);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + path, e);
        }
    }

    private class_1297 entity(String name) {
        class_1297 entity = entities.get(name);
        if (entity == null) {
            throw new IllegalArgumentException("No entity named " + name);
        }
        return entity;
    }

    private class_1309 living(String name) {
        return (class_1309) entity(name);
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_12829(id));
        if (item == null) {
            throw new IllegalArgumentException("No item " + id);
        }
        return item;
    }

    private static class_1304 slot(String name) {
        for (class_1304 slot : class_1304.values()) {
            if (slot.method_5923().equals(name)) {
                return slot;
            }
        }
        throw new IllegalArgumentException("No slot " + name);
    }

    /** A GLFW key name without its GLFW_KEY_ prefix, e.g. RIGHT_SHIFT, R, ESCAPE. */
    private static int key(String name) {
        try {
            return GLFW.class.getField("GLFW_KEY_" + name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No key " + name);
        }
    }

    private static double num(String value) {
        return Double.parseDouble(value);
    }

    private static String rest(String[] a, int from) {
        return String.join(" ", Arrays.copyOfRange(a, from, a.length));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
