/*
 * Checks the nick hider. Player names, skins, tab entries and chat text are replaced with numbered
 * PlayerN aliases, only whole names are matched, and numbering restarts in a new world.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class NickHiderTest {
    private static final Game game = new Game("{\"nickHiderEnabled\": true}");

    @Test
    void namesSkinsTabListAndChatShowAliases() {
        game.run("world", "self Alice 0 64 0 0 0", "player Bob 0 64 5 180 0", "tick");
        String names = game.run("names Bob").get(0);
        // The alias replaces the name, the display name and the tab entry. The tab display name
        // stays none until a custom one is set.
        assertTrue(names.matches("name: Player1 \\| display: Player1 \\| skin: minecraft:textures/entity/player/.* \\| tab: Player1 \\(display name: none\\)"), names);
        // A custom tab name keeps its prefix with only the name swapped. Chat lines have every
        // known name replaced.
        game.run("tabname Bob [VIP] Bob", "chat <Alice> hi Bob");
        assertTrue(game.run("names Bob").get(0).endsWith("tab: [VIP] Player1 (display name: [VIP] Player1)"));
        List<String> chat = game.run("chatlog");
        assertEquals("chat: <Player2> hi Player1", chat.get(chat.size() - 1));
    }

    @Test
    void steveSkinModeShowsTheSteveSkin() {
        // Opens the nick hider's settings and waits 150 ms before the next click, as ClickGuiTest
        // does, then picks the Steve skin mode.
        game.run("world", "self Alice 0 64 0 0 0", "player Bob 0 64 5 180 0", "tick", "press RIGHT_SHIFT", "tick",
                "click 620 74", "wait 150", "frame zz", "click 620 138", "press ESCAPE");
        String names = game.run("names Bob").get(0);
        assertTrue(names.contains("skin: minecraft:textures/entity/player/wide/steve.png (wide)"), names);
    }

    @Test
    void wholeNamesOnlyLongestFirstAndNumberedAfreshInANewWorld() {
        // ".Bob" holds "Bob" after a non-name character, so it must be replaced before "Bob".
        game.run("world", "self Alice 0 64 0 0 0", "player Bob 0 64 5", "player .Bob 2 64 5", "tick",
                "chatkey death.attack.player Bobby Bob", "chat Bob, Bobby, ItsBob and .Bob");
        List<String> chat = game.run("chatlog");
        assertEquals(List.of("chat: Bobby was slain by Player2", "chat: Player2, Bobby, ItsBob and Player3"), chat.subList(chat.size() - 2, chat.size()));

        // In a new world with only Zed, numbering starts again at Player1.
        game.run("world", "self Zed 0 64 0 0 0", "tick");
        assertTrue(game.run("names Zed").get(0).startsWith("name: Player1 |"));
    }

    @Test
    void aChatLineIsSanitizedOnceSoAPlayerNamedLikeAnAliasKeepsItsOwnAlias() {
        // Alice's alias is Player1, and the player named Player1 gets Player3.
        game.run("world", "self Alice 0 64 0 0 0", "player Bob 0 64 5", "player Player1 2 64 5", "tick", "chat <Alice> hi Player1");
        List<String> chat = game.run("chatlog");
        // Player1 in the line is the real player's name, replaced once with Player3. The result is
        // not then mistaken for Alice's alias.
        assertEquals("chat: <Player1> hi Player3", chat.get(chat.size() - 1));
    }
}
