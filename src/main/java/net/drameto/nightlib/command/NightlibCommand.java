/*
 * Builds the /nightlib command tree through the Platform facade and turns ModUsageRegistry data
 * into coloured chat reports. "mods" lists every registered mod sorted by id and adds the platform
 * name and version when that mod is loaded. "info <mod>" shows when the mod registered, its
 * support link, its error summary and per-section timing. The mod argument's suggestions come from
 * the same registry. Every report line goes through the helpers at the bottom. An unknown mod id
 * is the only output sent as a failure.
 */
package net.drameto.nightlib.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.drameto.nightlib.platform.ModInfo;
import net.drameto.nightlib.platform.Platform;
import net.drameto.nightlib.profiler.ErrorStats;
import net.drameto.nightlib.profiler.ModUsageRegistry;
import net.drameto.nightlib.profiler.ProfiledMod;
import net.drameto.nightlib.profiler.SectionStats;

/**
 * Handles the {@code /nightlib} Brigadier command branch. Registration is delegated to the
 * platform layer.
 *
 * <p>Layout:
 * <ul>
 *   <li>{@code /nightlib mods} - top-level list of every registered mod.</li>
 *   <li>{@code /nightlib info <mod>} - details for a single mod.</li>
 * </ul>
 */
public final class NightlibCommand {

    /**
     * Each colour is a 24-bit RGB value handed to TextColor.fromRgb. There is no alpha channel.
     */
    private static final int COLOR_TITLE = 0x54F45F;
    private static final int COLOR_REGISTERED = 0xF4FD4E;
    private static final int COLOR_SUPPORT = 0xFD4ED5;
    private static final int COLOR_ERROR = 0xFD4E4E;
    private static final int COLOR_RESOURCE = 0xAEFCFC;
    private static final int COLOR_MOD_LIST = 0xDBCDF0;
    private static final int COLOR_MUTED = 0x9A9A9A;

    private NightlibCommand() { }

    public static void register() {
        // Passes a lambda that builds the tree. The tree is added only when the platform layer
        // invokes that lambda with a dispatcher.
        Platform.registerCommands(dispatcher -> dispatcher.register(
            Commands.literal("nightlib")
                .then(Commands.literal("mods")
                    .executes(NightlibCommand::listMods))
                .then(Commands.literal("info")
                    .then(Commands.argument("mod", StringArgumentType.word())
                        .suggests(NightlibCommand::suggestRegisteredMods)
                        .executes(NightlibCommand::showModInfo)))
        ));
    }

    private static CompletableFuture<Suggestions> suggestRegisteredMods(
            CommandContext<CommandSourceStack> ctx,
            SuggestionsBuilder builder) {
        // Offers every registered id, and SharedSuggestionProvider keeps only those that match
        // what has been typed so far.
        return SharedSuggestionProvider.suggest(
            ModUsageRegistry.getAll().stream().map(ProfiledMod::getModId),
            builder
        );
    }

    private static int listMods(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack source = ctx.getSource();
        // Copies into a fresh list so that the sort never touches the collection the registry
        // returns.
        List<ProfiledMod> mods = new ArrayList<>(ModUsageRegistry.getAll());
        mods.sort(Comparator.comparing(ProfiledMod::getModId));

        if (mods.isEmpty()) {
            sendLine(source, "No mods are currently registered with NightLib.", COLOR_MUTED);
            // Returns 0 so that Brigadier callers see that no mods were listed.
            return 0;
        }

        sendHeader(source, "NightLib - Registered mods (" + mods.size() + ")", COLOR_TITLE);
        sendBlank(source);

        for (ProfiledMod mod : mods) {
            // A registry entry can exist for a mod that is not loaded on this platform, so an
            // empty result switches to the "not currently loaded" line.
            Optional<ModInfo> platformMod = Platform.getMod(mod.getModId());
            String line;
            if (platformMod.isPresent()) {
                ModInfo pm = platformMod.get();
                line = " - " + mod.getModId() + " (" + pm.name() + ") v" + pm.version();
            } else {
                line = " - " + mod.getModId() + " (not currently loaded)";
            }
            sendLine(source, line, COLOR_MOD_LIST);
        }

        // The command result is the number of mods listed; with three registered mods it returns
        // 3.
        return mods.size();
    }

    private static int showModInfo(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack source = ctx.getSource();
        // The argument name must match the "mod" node declared in register, or the lookup fails.
        String modId = StringArgumentType.getString(ctx, "mod");

        Optional<ProfiledMod> profiledOpt = ModUsageRegistry.get(modId);
        if (profiledOpt.isEmpty()) {
            // Unlike the helpers, sendFailure takes the component directly rather than a supplier.
            source.sendFailure(colored(
                "Mod '" + modId + "' is not registered with NightLib. "
                    + "Run /nightlib mods to see the list of registered mods.",
                COLOR_ERROR,
                false
            ));
            return 0;
        }

        ProfiledMod profiled = profiledOpt.get();
        Optional<ModInfo> platformMod = Platform.getMod(modId);
        // Falls back to the raw id for the heading when the platform has no metadata for it.
        String displayName = platformMod.map(ModInfo::name).orElse(modId);

        sendHeader(source, "Information about " + displayName, COLOR_TITLE);
        sendBlank(source);

        if (platformMod.isEmpty()) {
            sendLine(source, "(Registered with NightLib, but not currently loaded on this platform.)", COLOR_MUTED);
        }

        sendLine(
            source,
            "Registered with NightLib: " + formatAgo(profiled.getRegisteredAtMillis()),
            COLOR_REGISTERED
        );
        profiled.getSupportUrl().ifPresent(url -> sendLine(
            source,
            "Support: " + url,
            COLOR_SUPPORT
        ));

        sendBlank(source);

        ErrorStats errors = profiled.getErrorStats();
        // The error line is shown only when the mod has recorded at least one error.
        if (errors.hasErrors()) {
            // %,d groups digits by the default locale, so 12345 prints as "12,345". The last
            // message is added in parentheses only when it is non-null; otherwise only the error
            // type shows.
            String errorLine = String.format(
                "Errors: %,d reported | last: %s%s | %s",
                errors.getTotalCount(),
                errors.getLastErrorType(),
                errors.getLastErrorMessage() != null
                    ? " (" + errors.getLastErrorMessage() + ")"
                    : "",
                formatAgo(errors.getLastErrorMillis())
            );
            sendLine(source, errorLine, COLOR_ERROR);
        }

        List<SectionStats> sections = new ArrayList<>(profiled.getSections());
        if (sections.isEmpty()) {
            sendLine(
                source,
                "Resource usage: this mod has not reported any usage data to NightLib yet.",
                COLOR_MUTED
            );
        } else {
            // Sorts sections by name so the report order is stable between runs.
            sections.sort(Comparator.comparing(SectionStats::getName));
            sendLine(source, "Resource usage (via NightLib profiler API):", COLOR_RESOURCE);
            sendBlank(source);
            for (SectionStats stats : sections) {
                String line = String.format(
                    "  %s: %,d samples | avg %s | max %s | total %s | last active %s",
                    stats.getName(),
                    stats.getCount(),
                    formatNanosAsMillis(stats.getAverageNanos()),
                    formatNanosAsMillis(stats.getMaxNanos()),
                    formatNanosAsMillis(stats.getTotalNanos()),
                    formatAgo(stats.getLastRecordedMillis())
                );
                sendLine(source, line, COLOR_RESOURCE);
            }
        }
        // Returns 1 for any registered mod, whether or not it reported sections.
        return 1;
    }

    // -- Helpers -----------------------------------------------------------------

    private static void sendLine(CommandSourceStack source, String text, int rgb) {
        // The text is passed as a supplier. The false flag keeps the message from being broadcast
        // to other operators.
        source.sendSuccess(() -> colored(text, rgb, false), false);
    }

    private static void sendHeader(CommandSourceStack source, String text, int rgb) {
        source.sendSuccess(() -> colored(text, rgb, true), false);
    }

    private static void sendBlank(CommandSourceStack source) {
        // Sends an empty component, which shows as a blank spacer line in chat.
        source.sendSuccess(Component::empty, false);
    }

    private static Component colored(String text, int rgb, boolean bold) {
        return Component.literal(text).withStyle(style -> style
            .withColor(TextColor.fromRgb(rgb))
            .withBold(bold));
    }

    /**
     * Formats a duration in nanoseconds as milliseconds. For example, 1,500,000 ns formats as
     * "1.500ms".
     */
    private static String formatNanosAsMillis(long nanos) {
        // Dividing by a double keeps sub-millisecond detail, so 999 ns becomes 0.000999 and rounds
        // to "0.001ms".
        return String.format("%.3fms", nanos / 1_000_000.0);
    }

    private static String formatAgo(long millis) {
        // A timestamp in the future clamps to 0, giving "0s ago". Integer division drops partial
        // seconds, so 3,725,400 ms ago becomes 3725 s, which prints as "1h 2m 5s ago".
        long deltaSeconds = Math.max(0, (System.currentTimeMillis() - millis)) / 1000L;
        long hours = deltaSeconds / 3600L;
        long minutes = (deltaSeconds % 3600L) / 60L;
        long seconds = deltaSeconds % 60L;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("h ");
        }
        // Minutes are printed whenever hours are, even at zero, so 3605 s prints as "1h 0m 5s ago"
        // while 5 s prints as "5s ago".
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("m ");
        }
        sb.append(seconds).append("s ago");
        return sb.toString();
    }
}
