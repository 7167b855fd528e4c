// Stand-in for the game's Window (Minecraft 1.21.4, the host): 1280 x 720 at GUI scale 3.
package net.minecraft;

public class class_1041 {
    public int method_4486() { return 427; }
    public int method_4502() { return 240; }
}
