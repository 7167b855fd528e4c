// Stand-in for the game's StatusEffect (Minecraft 1.21.4, the host).
package net.minecraft;

public record class_1291(String name) {
}
