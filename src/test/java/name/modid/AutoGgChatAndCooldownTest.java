/*
 * Checks that auto GG answers only death lines naming a player of the current duel, and that
 * messages are spaced by a cooldown.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class AutoGgChatAndCooldownTest {
    private static final Game game = new Game("{\"autoGgEnabled\": true, \"autoGgMessagesText\": \"gg %opponent%\"}");

    @Test
    void aDeathLineMustNameAPlayerOfTheDuelAndSendsKeepAFourSecondCooldown() {
        // Bob's health drop before any death gives him a recorded hurt, the same setup AutoGgTest
        // uses.
        game.run("self Alice 0 64 0 0 0", "player Bob 0 64 5 180 0", "tick", "health Bob 15", "tick");
        game.run("chat Carl was slain by Dave");
        assertEquals(List.of(), game.run("sent"));
        game.run("chat Bob was slain by Alice");
        assertEquals(List.of("sent: gg Bob"), game.run("sent"));

        // A second death comes right after the first message, so the cooldown holds back its
        // message.
        game.run("health Bob 10", "tick", "kill Bob", "tick");
        assertEquals(1, game.run("sent").size(), "still within 4 s of the last message");
        // After 4100 ms the 4 s cooldown has passed, and the second message goes out on the next
        // tick without a new death.
        game.run("wait 4100", "tick");
        assertEquals(List.of("sent: gg Bob", "sent: gg Bob"), game.run("sent"));
    }
}
