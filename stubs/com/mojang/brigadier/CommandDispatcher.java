// Stand-in of the game for ModMenu, not its code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    /** Walks the words down the tree; a node whose requirement fails is unknown to the source. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command: " + input);
        LiteralArgumentBuilder<S> node = root;
        // Only literal words match here; Brigadier also parses arguments.
        for (String word : input.trim().split(" +")) {
            node = node.children.get(word);
            if (node == null || !node.requirement.test(source)) throw unknown;
        }
        if (node.command == null) throw unknown;
        return node.command.run(new CommandContext<>(source));
    }
}
