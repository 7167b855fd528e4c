// Stand-in for the game's AbstractClientPlayerEntity (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(class_1937 world, String name) {
        super(world, name);
    }
}
