// Stand-in for Minecraft's MinecraftClient: the game. It starts the mods as Fabric Loader would,
// joins a world served by the stand-in server connection, passes keyboard and mouse input to the
// open screen or to the key bindings, ticks the world and renders frames. Nothing is drawn on a
// screen: a frame is the record of what the world render event, the held-item renderer, the fire
// overlay, the HUD and the open screen drew.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static final class_1058 FIRE_SPRITE = new class_1058("minecraft:block/fire_1");
    private static final int FULL_LIGHT = 0x00F000F0;
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_312 field_1729 = new class_312();
    public final class_757 field_1773 = new class_757();
    private final class_1041 window = new class_1041(960, 540);
    private final class_9779 tickCounter = new class_9779();
    private final class_338 chatHud = new class_338();
    private final class_355 playerListHud = new class_355();
    private final class_759 heldItemRenderer = new class_759();
    private final class_761 worldRenderer = new class_761();
    private class_634 networkHandler;
    private int heldButton = -1;
    private boolean playerOnFire;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Creates and starts each client entrypoint named in fabric.mod.json, as Fabric Loader does. */
    public void startMods() {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_9779 method_61966() {
        return tickCounter;
    }

    public class_338 chatHud() {
        return chatHud;
    }

    public class_355 playerListHud() {
        return playerListHud;
    }

    /**
     * Unlike Minecraft, which opens the title screen when null is set while no world is loaded,
     * this stub always just closes the screen.
     */
    public void method_1507(class_437 screen) {
        // The screen being replaced is not told it was removed here, unlike in Minecraft.
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    /** The window changed size: the open screen is initialised again at the new size. */
    public void resizeWindow(int width, int height) {
        window.resize(width, height);
        method_1507(field_1755);
    }

    /** Joins a new, empty world on a new server connection. */
    public void joinWorld() {
        field_1687 = new class_638();
        networkHandler = new class_634();
        field_1724 = null;
    }

    /** Spawns a player with an offline-mode profile; the first local one becomes this client's player. */
    public class_742 spawnPlayer(String name, boolean local) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        GameProfile profile = new GameProfile(id, name);
        networkHandler.addPlayer(profile);
        class_742 player = local ? new class_746(field_1687, profile) : new class_742(field_1687, profile);
        if (local) {
            field_1724 = (class_746) player;
        }
        return field_1687.addEntity(player);
    }

    public void setPlayerOnFire(boolean onFire) {
        playerOnFire = onFire;
    }

    /** A key went down or up: with a screen open a key press goes to it, else to the key bindings. */
    public void onKey(int key, boolean down) {
        if (down && field_1755 != null) {
            field_1755.method_25404(new class_11908(key));
            return;
        }
        class_304.setKeyPressed(key, down);
        if (down) {
            class_304.onKeyPressed(key);
        }
    }

    public void onChar(char c) {
        if (field_1755 != null) {
            field_1755.charTyped(c);
        }
    }

    public void onMouseButton(int button, boolean down, double x, double y) {
        field_1729.moveTo(x, y);
        field_1729.setButton(button, down);
        heldButton = down ? button : -1;
        if (field_1755 != null) {
            class_11909 click = new class_11909(x, y, button);
            if (down) {
                field_1755.method_25402(click, false);
            } else {
                field_1755.method_25406(click);
            }
        }
    }

    /** Moving with a button held drags. */
    public void onMouseMove(double x, double y) {
        double dx = x - field_1729.x();
        double dy = y - field_1729.y();
        field_1729.moveTo(x, y);
        if (heldButton >= 0 && field_1755 != null) {
            field_1755.method_25403(new class_11909(x, y, heldButton), dx, dy);
        }
    }

    public void onScroll(double x, double y, double amount) {
        field_1729.moveTo(x, y);
        if (field_1755 != null) {
            field_1755.method_25401(x, y, 0.0, amount);
        }
    }

    /** One client tick: the world's entities, then the end-of-tick event. */
    public void tick() {
        if (field_1687 != null) {
            field_1687.tickEntities();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public Frame render() {
        float delta = tickCounter.method_60637(false);
        worldRenderer.gizmos().clear();
        class_4184 camera = field_1773.method_19418();
        if (field_1724 != null) {
            camera.update(field_1724);
        }
        class_4597 world = new class_4597(camera.method_71156());
        class_4597 overlays = new class_4597(camera.method_71156());
        class_11659 queue = new class_11659();
        if (field_1724 != null && field_1687 != null) {
            class_4587 matrices = new class_4587();
            WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new Context(world, matrices, worldRenderer));
            requireBalanced(matrices);

            class_4587 hands = new class_4587();
            heldItemRenderer.method_3228(field_1724, delta, field_1724.pitch(), class_1268.field_5808, 0.0f,
                    field_1724.method_6047(), 0.0f, hands, queue, FULL_LIGHT);
            heldItemRenderer.method_3228(field_1724, delta, field_1724.pitch(), class_1268.field_5810, 0.0f,
                    field_1724.method_6079(), 0.0f, hands, queue, FULL_LIGHT);
            requireBalanced(hands);
            if (playerOnFire) {
                class_4587 overlay = new class_4587();
                class_4603.method_23070(overlay, overlays, FIRE_SPRITE);
                requireBalanced(overlay);
            }
        }
        class_332 context = new class_332();
        if (field_1687 != null) {
            HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
        }
        if (field_1755 != null) {
            field_1755.method_25394(context, (int) field_1729.x(), (int) field_1729.y(), delta);
        }
        return new Frame(List.copyOf(context.ops()), List.copyOf(world.labels()), List.copyOf(worldRenderer.gizmos()),
                List.copyOf(queue.items()), List.copyOf(overlays.quads()));
    }

    private static void requireBalanced(class_4587 matrices) {
        if (matrices.depth() != 1) {
            throw new IllegalStateException("Pose stack not empty after rendering: " + (matrices.depth() - 1) + " left pushed");
        }
    }

    private record Context(class_4597 consumers, class_4587 matrices, class_761 worldRenderer) implements WorldRenderContext {
    }

    /** What one frame drew. */
    public record Frame(List<class_332.Op> hud, List<class_4597.Label> labels, List<class_12180.Cuboid> gizmos,
            List<class_11659.SubmittedItem> hands, List<class_4597.Quad> overlays) {
    }
}
