// Part of the example: draws a frame's recorded fills, text and items with java.awt into a PNG
// (headless), so a person can look at a screen.
package standin.example;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.class_310;
import net.minecraft.class_332;

final class FramePng {
    private FramePng() {
    }

    static void write(class_310.Frame frame, int width, int height, Path path) throws IOException {
        int scale = 2;
        BufferedImage image = new BufferedImage(width * scale, height * scale, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x4A6B3A));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        for (class_332.Op op : frame.hud()) {
            int x = Math.round(op.x1() * scale);
            int y = Math.round(op.y1() * scale);
            int w = Math.max(1, Math.round((op.x2() - op.x1()) * scale));
            int h = Math.max(1, Math.round((op.y2() - op.y1()) * scale));
            g.setColor(new Color(op.color(), true));
            switch (op.kind()) {
                case "fill" -> g.fillRect(x, y, w, h);
                case "text" -> {
                    g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, Math.round(9 * scale * op.scale())));
                    g.drawString(op.content(), x, y + h - scale);
                }
                // Ops other than fills and text show only as a grey box labelled with their id,
                // not as the item or sprite textures the game would draw there.
                default -> {
                    g.setColor(new Color(0x80C0C0C0, true));
                    g.fillRect(x, y, w, h);
                    g.setColor(Color.BLACK);
                    g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 7 * scale / 2));
                    g.drawString(op.content().replace("minecraft:", ""), x, y + h / 2);
                }
            }
        }
        g.dispose();
        ImageIO.write(image, "png", path.toFile());
    }
}
