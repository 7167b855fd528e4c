// Stand-in for the game's MinecraftClient (Minecraft 1.21.4, the host), with its integrated server.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public MinecraftServer server;
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() { return INSTANCE; }
    public class_1041 method_22683() { return window; }
    /**
     * Only queues the task, unlike the game's client, which runs queued tasks itself.
     */
    public void execute(Runnable task) { tasks.add(task); }
}
