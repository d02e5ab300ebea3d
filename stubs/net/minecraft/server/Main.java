// Stand-in for a Fabric dedicated Minecraft server (not served here), doing only the host's part for
// this mod: starts the "main" entrypoints, fires command registration on one dispatcher, then runs
// each line typed at the console. A line ending in a Tab prints its completions instead.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public final class Main {

    private Main() { }

    /** Starts the mods' main entrypoints, then fires command registration on a new dispatcher. */
    public static CommandDispatcher<CommandSourceStack> start() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        return dispatcher;
    }

    public static void main(String[] args) throws IOException {
        CommandDispatcher<CommandSourceStack> dispatcher = start();
        CommandSourceStack console = new CommandSourceStack(message -> System.out.println(ansi(message)));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String command = line.startsWith("/") ? line.substring(1) : line;
            if (command.endsWith("\t")) {
                String typed = command.substring(0, command.length() - 1);
                System.out.println(String.join(" ", dispatcher.getCompletionSuggestions(typed, console).join().list()));
                continue;
            }
            try {
                dispatcher.execute(command, console);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    private static String ansi(Component message) {
        Style style = message.getStyle();
        StringBuilder out = new StringBuilder();
        if (style.color() != null) {
            int rgb = style.color().rgb();
            out.append(String.format("\u001b[38;2;%d;%d;%dm", rgb >> 16, (rgb >> 8) & 0xFF, rgb & 0xFF));
        }
        if (style.bold()) {
            out.append("\u001b[1m");
        }
        return out.append(message.getString()).append("\u001b[0m").toString();
    }
}
