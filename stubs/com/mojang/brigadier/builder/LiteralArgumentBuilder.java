// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.HashMap;
import java.util.Map;

/**
 * Flattens children into space-joined literal keys, unlike Brigadier, which builds a tree of
 * nodes.
 */
public class LiteralArgumentBuilder<S> {
    private final String literal;
    public final Map<String, Command<S>> commands = new HashMap<>();

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        child.commands.forEach((words, command) -> commands.put(literal + " " + words, command));
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        commands.put(literal, command);
        return this;
    }
}
