// Stand-in for the game's GameOptions (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
