// Stand-in for Minecraft's ClientWorld: the entities the client knows of, ticked in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_638 extends class_1937 {
    private final List<class_1297> entities = new ArrayList<>();

    public <T extends class_1297> T addEntity(T entity) {
        entities.add(entity);
        return entity;
    }

    /**
     * A new list filtered from all entities on each call, unlike Minecraft, which returns the
     * world's own player list.
     */
    public List<class_742> method_18456() {
        List<class_742> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_742 player) {
                players.add(player);
            }
        }
        return players;
    }

    public Iterable<class_1297> method_18112() {
        return List.copyOf(entities);
    }

    public class_1657 method_18470(UUID id) {
        for (class_742 player : method_18456()) {
            if (player.method_5667().equals(id)) {
                return player;
            }
        }
        return null;
    }

    /** Ticks every entity; removed ones leave the world. */
    public void tickEntities() {
        for (class_1297 entity : List.copyOf(entities)) {
            entity.tick();
        }
        entities.removeIf(class_1297::isRemoved);
    }
}
