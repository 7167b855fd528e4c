// Stand-in for the game's EntityAttributes (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = new class_6880.class_6883<>(new class_1320());
}
