// Stand-in for the game's Rarity (Minecraft 1.21.4, the host).
package net.minecraft;

public enum class_1814 {
    field_8903("rare"), field_8904("epic");

    private final String label;

    class_1814(String label) { this.label = label; }

    @Override
    public String toString() { return label; }
}
