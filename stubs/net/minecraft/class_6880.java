// Stand-in for the game's RegistryEntry and RegistryEntry.Reference (Minecraft 1.21.4, the host).
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    record class_6883<T>(T comp_349) implements class_6880<T> {
    }
}
