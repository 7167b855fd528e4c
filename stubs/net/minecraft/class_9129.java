// Stand-in for the game's RegistryByteBuf (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_9129 extends class_2540 {
}
