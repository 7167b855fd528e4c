// Stand-in for the game's InputUtil and InputUtil.Type (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
