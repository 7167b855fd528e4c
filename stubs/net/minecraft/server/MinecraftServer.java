// Stand-in for the game's MinecraftServer (Minecraft 1.21.4, the host): players, one world and a task queue.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    public final class_3218 world = new class_3218(this);
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_3324 method_3760() { return playerManager; }
    public void execute(Runnable task) { tasks.add(task); }
}
