// Stand-in for the game's MutableText (Minecraft 1.21.4, the host): a translatable text shows the language file's value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    /** The loaded language file: key to text. */
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final boolean translatable;
    private class_124 formatting;

    class_5250(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() { return translatable ? LANG.getOrDefault(text, text) : text; }

    @Override
    public String toString() { return getString() + (formatting == null ? "" : " (" + formatting + ")"); }
}
