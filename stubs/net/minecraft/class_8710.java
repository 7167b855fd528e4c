// Stand-in for the game's CustomPayload and CustomPayload.Id (Minecraft 1.21.4, the host).
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
