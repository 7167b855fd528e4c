// Stand-in for the game's Item, Item.Settings and Item.TooltipContext (Minecraft 1.21.4, the host).
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    public final class_1793 settings;

    /**
     * Takes settings without a key; the game throws when the item id is not set.
     */
    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}

    @Override
    public String toString() { return settings.key.value().toString(); }

    public static class class_1793 {
        public int maxCount = 64;
        public class_1814 rarity;
        public class_5321<class_1792> key;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
    }

    public interface class_9635 {
    }
}
