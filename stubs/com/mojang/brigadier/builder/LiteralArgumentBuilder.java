// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.List;

import com.mojang.brigadier.context.CommandContext;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override protected LiteralArgumentBuilder<S> getThis() { return this; }
    @Override protected boolean accepts(String word, CommandContext<S> context) { return word.equals(literal); }
    @Override public List<String> suggestions(CommandContext<S> context) { return List.of(literal); }
}
