// Stand-in for the game's EntityAttribute (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_1320 {
}
