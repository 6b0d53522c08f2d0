// Stand-in for Minecraft's ChatHud: the chat lines shown on screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private final List<class_2561> messages = new ArrayList<>();

    public void method_1812(class_2561 message) {
        method_44811(message, null, null);
    }

    public void method_44811(class_2561 message, class_7469 signature, class_7591 indicator) {
        // No limit on lines here; Minecraft keeps at most 100.
        messages.add(message);
    }

    public List<class_2561> messages() {
        return messages;
    }
}
