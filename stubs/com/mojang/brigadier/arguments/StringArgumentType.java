// Stand-in for Brigadier's StringArgumentType: a single unquoted word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> context, String name) { return (String) context.arguments.get(name); }

    @Override
    public String parse(String word) { return word.matches("[0-9A-Za-z_+.-]+") ? word : null; }
}
