// Stand-in for the game's ServerWorld (Minecraft 1.21.4, the host): particles are printed.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) {
        super(server);
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        System.out.printf("particles %s x%d at %.1f %.1f %.1f%n", particle, count, x, y, z);
        return count;
    }
}
