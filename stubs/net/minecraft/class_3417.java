// Stand-in for the game's SoundEvents (Minecraft 1.21.4, the host), each named after its use in the mod.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15115 = new class_3414("blood_price");
    public static final class_3414 field_14879 = new class_3414("teleport");
    public static final class_3414 field_14709 = new class_3414("heal");
    public static final class_3414 field_14703 = new class_3414("shield");
    public static final class_3414 field_14792 = new class_3414("life_strike");
    public static final class_6880.class_6883<class_3414> field_15047 = new class_6880.class_6883<>(new class_3414("heartbeat"));
}
