// Stand-in for Brigadier's CommandDispatcher: runs a typed line and lists completions for a partial one.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.trim().split(" +")) {
            node = node.child(word, context);
            if (node == null) break;
        }
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return node.command.run(context);
    }

    /** The words that may follow a partial line: those its last word begins. */
    public List<String> complete(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S, ?> node = root;
        for (int i = 0; i < words.length - 1 && node != null; i++) node = node.child(words[i], context);
        List<String> result = new ArrayList<>();
        if (node == null) return result;
        String last = words[words.length - 1].toLowerCase();
        for (ArgumentBuilder<S, ?> child : node.children) {
            for (String s : child.suggestions(context)) if (s.toLowerCase().startsWith(last)) result.add(s);
        }
        return result;
    }
}
