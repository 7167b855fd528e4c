// Stand-in for the game's World (Minecraft 1.21.4, the host): its entities and sounds, printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final class_5819 field_9229 = new Random()::nextDouble;
    public final List<class_1297> entities = new ArrayList<>();
    public final MinecraftServer server;

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.intersects(e.method_5829()) && predicate.test(e)).toList();
    }

    /**
     * Prints once, where the game sends the sound to nearby players other than the one excepted.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + pos + ", volume " + volume + ", pitch " + pitch);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category,
                            float volume, float pitch, boolean useDistance) {
        System.out.printf("sound %s at %.1f %.1f %.1f, volume %s, pitch %s%n", sound, x, y, z, volume, pitch);
    }

    public class_8109 method_48963() { return new class_8109(); }
}
