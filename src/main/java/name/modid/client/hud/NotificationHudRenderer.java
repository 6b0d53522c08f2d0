/*
 * Keeps a bounded queue of timestamped text notices and draws them as a stacked list. push appends
 * at the tail and evicts from the head once twelve are held. render first drops head entries older
 * than the configured duration and then draws from the head. The queue is static and shared by
 * both methods. It is pruned only while render passes its enabled and field_1724 checks, so
 * entries otherwise wait in place.
 */
package name.modid.client.hud;

import java.util.ArrayDeque;
import java.util.Deque;

import name.modid.client.config.ClientVisualSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

@Environment(EnvType.CLIENT)
public final class NotificationHudRenderer {
    /**
     * Entries enter in push order, so the oldest sits at the head, which the pruning loop in
     * render relies on.
     */
    private static final Deque<NotificationEntry> QUEUE = new ArrayDeque<>();
    private static final int MAX_QUEUE = 12;

    private NotificationHudRenderer() {
    }

    public static void push(String message) {
        // Null or blank messages are ignored and never take a slot.
        if (message == null || message.isBlank()) {
            return;
        }
        // When full, the oldest entry is discarded, so a burst keeps the newest twelve.
        if (QUEUE.size() >= MAX_QUEUE) {
            QUEUE.removeFirst();
        }
        QUEUE.addLast(new NotificationEntry(message, System.currentTimeMillis()));
    }

    public static void render(class_332 guiGraphics) {
        if (!ClientVisualSettings.isNotificationsEnabled()) {
            return;
        }

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        long now = System.currentTimeMillis();
        long maxAge = ClientVisualSettings.getNotificationDurationMs();
        // Pruning stops at the first entry that is young enough. Later entries were pushed after
        // it.
        while (!QUEUE.isEmpty() && now - QUEUE.peekFirst().createdAt() > maxAge) {
            QUEUE.removeFirst();
        }
        if (QUEUE.isEmpty()) {
            return;
        }

        float scale = ClientVisualSettings.getNotificationScaleFactor();

        Matrix3x2fStack pose = guiGraphics.method_51448();
        pose.pushMatrix();
        pose.translate(ClientVisualSettings.getNotificationHudX(), ClientVisualSettings.getNotificationHudY());
        pose.scale(scale, scale);

        // Only the five oldest entries are drawn.
        int i = 0;
        for (NotificationEntry entry : QUEUE) {
            // Rows are 18 units apart and 14 tall, leaving a 4-unit gap between notices.
            int y = i * 18;
            // The width fits the measured text plus 18 units, but is never below 70.
            int width = Math.max(70, client.field_1772.method_1727(entry.message()) + 18);
            guiGraphics.method_25294(0, y, width, y + 14, 0xD0161A20);
            guiGraphics.method_25294(0, y, 2, y + 14, 0xFF5C7FAF);
            guiGraphics.method_25303(client.field_1772, entry.message(), 6, y + 3, 0xFFE2EBF9);
            i++;
            if (i >= 5) {
                break;
            }
        }

        pose.popMatrix();
    }

    @Environment(EnvType.CLIENT)
    private record NotificationEntry(String message, long createdAt) {
    }
}
