// Stand-in for the game's DamageSources (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_8109 {
    public class_1282 method_48831() { return new class_1282("magic", null); }
}
