// Stand-in for the game's SoundEvent (Minecraft 1.21.4, the host).
package net.minecraft;

public record class_3414(String name) {
    @Override
    public String toString() { return name; }
}
