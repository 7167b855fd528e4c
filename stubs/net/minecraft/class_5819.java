// Stand-in for the game's Random (Minecraft 1.21.4, the host).
package net.minecraft;

public interface class_5819 {
    double method_43058();
}
