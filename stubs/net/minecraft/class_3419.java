// Stand-in for the game's SoundCategory (Minecraft 1.21.4, the host).
package net.minecraft;

public enum class_3419 {
    field_15248
}
