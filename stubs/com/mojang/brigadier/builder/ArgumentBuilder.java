// Stand-in for Brigadier's ArgumentBuilder; here a built node too.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    protected abstract T getThis();

    /** Whether this node takes the word; an argument is put into the context. */
    protected abstract boolean accepts(String word, CommandContext<S> context);

    public abstract List<String> suggestions(CommandContext<S> context);

    public ArgumentBuilder<S, ?> child(String word, CommandContext<S> context) {
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.accepts(word, context)) return child;
        }
        return null;
    }
}
