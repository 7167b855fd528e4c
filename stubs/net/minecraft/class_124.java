// Stand-in for the game's Formatting (Minecraft 1.21.4, the host).
package net.minecraft;

public enum class_124 {
    field_1061("red"), field_1054("yellow"), field_1060("green"), field_1079("dark red"), field_1080("gray");

    private final String label;

    class_124(String label) { this.label = label; }

    @Override
    public String toString() { return label; }
}
