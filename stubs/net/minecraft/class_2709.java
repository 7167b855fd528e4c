// Stand-in for the game's PositionFlag (Minecraft 1.21.4, the host): teleport's relative flags.
package net.minecraft;

public enum class_2709 {
}
