// Stand-in for the game's TooltipType (Minecraft 1.21.4, the host).
package net.minecraft;

public interface class_1836 {
}
