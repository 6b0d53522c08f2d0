/*
 * Checks that when the opponent dies, auto GG sends exactly one message, taken from the configured
 * list.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class AutoGgTest {
    /**
     * The text is split on "|" and newlines and each entry is trimmed. The test accepts only a, b
     * or c, so the empty entry after the last "|" is never sent.
     */
    private static final Game game = new Game("{\"autoGgEnabled\": true, \"autoGgMessagesText\": \"a | b\\nc|\"}");

    @Test
    void sendsOneOfTheMessagesWhenTheOpponentDies() {
        game.run("self Alice 0 64 0 0 0", "player Bob 0 64 5 180 0", "tick", "health Bob 15", "tick", "kill Bob", "tick");
        List<String> sent = game.run("sent");
        assertEquals(1, sent.size(), sent.toString());
        assertTrue(List.of("sent: a", "sent: b", "sent: c").contains(sent.get(0)), sent.get(0));
    }
}
