// Stand-in for the game's PlayerEntity (Minecraft 1.21.4, the host): messages and inventory.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    // Offline-mode UUID, so the same name is the same player again
    public class_1657(class_1937 world, String name) {
        super(world, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println(this + (overlay ? " [action bar] " : " [chat] ") + message);
    }

    public class_1661 method_31548() { return inventory; }
}
