// Stand-in for the game's KeyBinding (Minecraft 1.21.4, the host): counts the presses not yet taken.
package net.minecraft;

public class class_304 {
    public final int code;
    public int presses;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    // Letter keys: the GLFW code is the letter itself
    public class_2561 method_16007() { return class_2561.method_43470(String.valueOf((char) code)); }
}
