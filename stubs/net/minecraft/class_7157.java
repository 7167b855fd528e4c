// Stand-in for the game's CommandRegistryAccess (Minecraft 1.21.4, the host).
package net.minecraft;

public interface class_7157 {
}
