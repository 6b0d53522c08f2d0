// Stand-in for Minecraft's TranslatableTextContent: a language key with arguments. The stand-in's
// language holds the few keys its example server sends.
package net.minecraft;

import java.util.IllegalFormatException;
import java.util.Map;

public class class_2588 implements class_7417 {
    private static final Map<String, String> EN_US = Map.of(
            "death.attack.player", "%1$s was slain by %2$s",
            "death.attack.generic", "%1$s died",
            "chat.type.text", "<%s> %s",
            "multiplayer.player.joined", "%s joined the game");

    private final String key;
    private final String fallback;
    private final Object[] args;

    public class_2588(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String method_11022() {
        return key;
    }

    public String method_48323() {
        return fallback;
    }

    public Object[] method_11023() {
        return args;
    }

    /** The translation formatted with the arguments; else the fallback; else the key. */
    @Override
    public String plainText() {
        // Only these four keys translate in this stub. Minecraft's language file has every key.
        String template = EN_US.getOrDefault(key, fallback != null ? fallback : key);
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            plain[i] = args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]);
        }
        try {
            return String.format(template, plain);
        } catch (IllegalFormatException e) {
            return template;
        }
    }
}
