// Stand-in for the game's MobEntity (Minecraft 1.21.4, the host).
package net.minecraft;

import java.util.UUID;

public class class_1308 extends class_1309 {
    public class_1308(class_1937 world, String name) {
        super(world, name, UUID.randomUUID());
    }
}
