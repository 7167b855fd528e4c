// Stand-in for the game's ParticleTypes (Minecraft 1.21.4, the host), each named after its use in the mod.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11209 = new class_2394("blood");
    public static final class_2394 field_22248 = new class_2394("dash_trail");
    public static final class_2394 field_11201 = new class_2394("heal");
    public static final class_2394 field_46763 = new class_2394("shield_ring");
    public static final class_2394 field_11214 = new class_2394("soul_swap");
}
