// Stand-in for the game's BlockPos (Minecraft 1.21.4, the host).
package net.minecraft;

public record class_2338(int x, int y, int z) {
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
