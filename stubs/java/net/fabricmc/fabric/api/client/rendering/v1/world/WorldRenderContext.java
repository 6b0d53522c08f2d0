// Stand-in for Fabric API's WorldRenderContext: what a world render event hands its listeners.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

public interface WorldRenderContext {
    class_4597 consumers();

    class_4587 matrices();

    class_761 worldRenderer();
}
