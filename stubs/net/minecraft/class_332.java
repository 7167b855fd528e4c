// Stand-in for the game's DrawContext (Minecraft 1.21.4, the host): draws into an image and prints each text drawn.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        graphics = image.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        graphics.setColor(new Color(color, true));
        graphics.drawRect(x, y, width - 1, height - 1);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        // Strips format codes rather than applying them, and draws no shadow whatever the flag.
        String shown = text.replaceAll("§.", "");
        System.out.printf("hud text \"%s\" at %d %d, colour %06x%n", shown, x, y, color & 0xFFFFFF);
        graphics.setColor(new Color(color));
        graphics.drawString(shown, x, y + 8);
        return x + textRenderer.method_1727(text);
    }
}
