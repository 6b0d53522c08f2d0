/*
 * Starts the mod's client side: it loads the saved settings, registers a key binding on right
 * shift, and hooks three sets of callbacks into the game. At the end of every client tick it opens
 * the click GUI if the key was pressed, then lets the speed, damage, health alert, auto GG and
 * nick hider parts update. Every HUD frame draws the 2D overlays, and every world render after
 * entities draws the fuse timers and the pearl landing preview. SpeedHudRenderer,
 * DamageIndicatorRenderer and HealthAlertRenderer are each called from both the tick and the HUD
 * frame.
 */
package name.modid.client;

import name.modid.client.config.ClientVisualSettings;
import name.modid.client.gui.LowItemsClickGuiScreen;
import name.modid.client.hud.ArmorBreakWarningRenderer;
import name.modid.client.hud.ArmorHudRenderer;
import name.modid.client.hud.CreeperTimerRenderer;
import name.modid.client.hud.DamageIndicatorRenderer;
import name.modid.client.hud.HealthAlertRenderer;
import name.modid.client.hud.KeystrokesHudRenderer;
import name.modid.client.hud.NotificationHudRenderer;
import name.modid.client.hud.PearlTrajectoryPreviewRenderer;
import name.modid.client.hud.SpeedHudRenderer;
import name.modid.client.hud.TntTimerRenderer;
import name.modid.client.hud.TotemCounterRenderer;
import name.modid.client.player.AutoGgManager;
import name.modid.client.player.NickHiderManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_2960;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

/**
 * The client entrypoint named in fabric.mod.json: loads the settings and hooks the mod's screens,
 * tick handlers and renderers into the game.
 */
@Environment(EnvType.CLIENT)
public final class LucidmodClient implements ClientModInitializer {
    /**
     * Assigned once in onInitializeClient and read by the tick handler. It is set before that
     * handler is registered, so it is never null when a tick runs.
     */
    private static class_304 openGuiKey;

    @Override
    public void onInitializeClient() {
        // Loaded before any handler is registered, so the first tick and frame already use the
        // saved values instead of defaults. The load and persistence tests rely on this.
        ClientVisualSettings.load();
        // Right shift is the default key, which every GUI test presses. registerKeyBinding returns
        // the binding that the tick handler then polls.
        openGuiKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.lucidmod.open_gui", GLFW.GLFW_KEY_RIGHT_SHIFT,
                        class_304.class_11900.method_74698(class_2960.method_60655("lucidmod", "main"))));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Checked at the end of a client tick, so a key press opens the screen only after a
            // tick has run. That is why the tests send "tick" after "press RIGHT_SHIFT".
            while (openGuiKey.method_1436()) {
                client.method_1507(new LowItemsClickGuiScreen());
            }
            // Position is sampled here once per tick, so speed is horizontal distance per tick
            // times 20. SpeedTest moves 0.5 blocks in one tick and reads 10.00 BPS.
            SpeedHudRenderer.onClientTick(client);
            DamageIndicatorRenderer.onClientTick(client);
            HealthAlertRenderer.onClientTick(client);
            AutoGgManager.onClientTick(client);
            NickHiderManager.tick();
        });

        // tickCounter is not passed on. Each renderer draws with the same guiGraphics, in this
        // order, once per frame.
        HudRenderCallback.EVENT.register((guiGraphics, tickCounter) -> {
            ArmorHudRenderer.render(guiGraphics);
            ArmorBreakWarningRenderer.render(guiGraphics);
            SpeedHudRenderer.render(guiGraphics);
            TotemCounterRenderer.render(guiGraphics);
            KeystrokesHudRenderer.render(guiGraphics);
            NotificationHudRenderer.render(guiGraphics);
            DamageIndicatorRenderer.render(guiGraphics);
            HealthAlertRenderer.render(guiGraphics);
        });

        // Runs after entities are drawn, and these renderers place their labels and boxes in world
        // coordinates. FuseTimersTest checks label positions just above each entity.
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            TntTimerRenderer.render(context);
            CreeperTimerRenderer.render(context);
            PearlTrajectoryPreviewRenderer.render(context);
        });
    }
}
