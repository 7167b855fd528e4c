// Stand-in for the game's TextRenderer (Minecraft 1.21.4, the host): 6 pixels a character, format codes not counted.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) { return text.replaceAll("§.", "").length() * 6; }
}
