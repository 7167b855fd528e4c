// Stand-in for the game's ClientWorld (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(null);
    }
}
