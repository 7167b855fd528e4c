// Stand-in for the game's StatusEffects (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5907 = new class_6880.class_6883<>(new class_1291("resistance"));
    public static final class_6880<class_1291> field_5918 = new class_6880.class_6883<>(new class_1291("fire_resistance"));
}
