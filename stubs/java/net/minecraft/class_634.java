// Stand-in for Minecraft's ClientPlayNetworkHandler, standing for the game's server: the player
// list it sent and the chat this client sends to it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    private final Map<UUID, class_640> playerList = new LinkedHashMap<>();
    private final List<String> sentChat = new ArrayList<>();

    public class_640 addPlayer(GameProfile profile) {
        return playerList.computeIfAbsent(profile.id(), id -> new class_640(profile));
    }

    public class_640 entry(UUID id) {
        return playerList.get(id);
    }

    public Collection<class_640> method_2880() {
        return playerList.values();
    }

    public void method_45729(String message) {
        sentChat.add(message);
    }

    public List<String> sentChat() {
        return sentChat;
    }
}
