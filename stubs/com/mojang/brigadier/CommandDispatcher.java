// Stand-in for Brigadier's CommandDispatcher (not served by any registry here): holds literal trees,
// executes a typed line and lists completions for a partly typed one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {

    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Runs the line's command; an unknown or incomplete line throws IllegalArgumentException. */
    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(input, context);
        if (node == null || node.getCommand() == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(context);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        int start = input.lastIndexOf(' ') + 1;
        SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> children = roots;
        if (start > 0) {
            ArgumentBuilder<S, ?> parent = walk(input.substring(0, start), context);
            children = parent == null ? List.of() : parent.getArguments();
        }
        for (ArgumentBuilder<S, ?> child : children) {
            child.suggest(context, builder);
        }
        return builder.buildFuture();
    }

    /** Follows the line's words down the tree; null when a word matches no child. */
    private ArgumentBuilder<S, ?> walk(String line, CommandContext<S> context) {
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : line.trim().split(" +")) {
            node = children.stream().filter(child -> child.accept(word, context)).findFirst().orElse(null);
            if (node == null) {
                return null;
            }
            children = node.getArguments();
        }
        return node;
    }
}
