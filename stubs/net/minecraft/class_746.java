// Stand-in for the game's ClientPlayerEntity (Minecraft 1.21.4, the host); its tick is a mixin target.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_638 world, String name) {
        super(world, name);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
