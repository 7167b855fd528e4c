// Stand-in for the game's EntityAttributeModifier and its Operation (Minecraft 1.21.4, the host).
package net.minecraft;

public record class_1322(class_2960 id, double value, class_1323 operation) {
    public enum class_1323 {
        field_6328
    }
}
