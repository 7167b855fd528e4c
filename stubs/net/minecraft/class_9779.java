// Stand-in for the game's RenderTickCounter (Minecraft 1.21.4, the host).
package net.minecraft;

public interface class_9779 {
}
