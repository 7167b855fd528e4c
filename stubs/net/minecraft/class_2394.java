// Stand-in for the game's ParticleEffect (Minecraft 1.21.4, the host).
package net.minecraft;

public record class_2394(String name) {
    @Override
    public String toString() { return name; }
}
