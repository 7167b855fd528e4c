// Stand-in for the game's DamageSource (Minecraft 1.21.4, the host).
package net.minecraft;

public record class_1282(String type, class_1297 attacker) {
    public class_1297 method_5529() { return attacker; }

    @Override
    public String toString() { return attacker == null ? type : type + " by " + attacker; }
}
