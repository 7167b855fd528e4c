// Stand-in for the game's LayeredDrawer and its Layer (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_9080 {
    public interface class_9081 {
        void render(class_332 context, class_9779 tickCounter);
    }
}
