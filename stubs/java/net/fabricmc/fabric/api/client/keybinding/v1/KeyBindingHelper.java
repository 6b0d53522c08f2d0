// Stand-in for Fabric API's KeyBindingHelper: a mod's key binding joins the game's.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    /** The stand-in's key bindings all listen from creation, so this hands the binding back. */
    public static class_304 registerKeyBinding(class_304 binding) {
        return binding;
    }
}
