// Stand-in for the game's PlayerInventory (Minecraft 1.21.4, the host).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1661 {
    public final List<class_1799> stacks = new ArrayList<>();

    public boolean method_43256(Predicate<class_1799> predicate) {
        return stacks.stream().anyMatch(predicate);
    }
}
