package net.drameto.nightlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.drameto.nightlib.api.ModProfiler;
import net.drameto.nightlib.api.NightlibAPI;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs the commands as the host joins the mod: main entrypoints, then command registration. */
class NightlibCommandTest {

    private static CommandDispatcher<CommandSourceStack> DISPATCHER;
    private final List<Component> output = new ArrayList<>();
    /**
     * JUnit makes a new instance per test by default, so each test starts with an empty output
     * list that this source appends every message to.
     */
    private final CommandSourceStack source = new CommandSourceStack(output::add);

    @BeforeAll
    static void startHost() {
        DISPATCHER = Main.start();
    }

    private List<String> lines() {
        return output.stream().map(Component::getString).toList();
    }

    @Test
    void modsListsRegisteredIdsSortedWithLoadedMetadata() {
        NightlibAPI.register("zz-absent");
        NightlibAPI.register("aa-absent");

        int result = DISPATCHER.execute("nightlib mods", source);

        List<String> entries = lines().stream().filter(line -> line.startsWith(" - ")).toList();
        // Registration lives in the static API and other tests may have added ids, so the list is
        // checked for order and membership rather than exact content.
        assertEquals(entries.stream().sorted().toList(), entries);
        // A registered id with a loaded mod is listed with its name and version; one without, like
        // zz-absent, is marked as not loaded.
        assertTrue(entries.contains(" - nightlib (NightLib) v1.4.0"));
        assertTrue(entries.contains(" - zz-absent (not currently loaded)"));
        assertEquals(entries.size(), result);
    }

    @Test
    void infoShowsSupportErrorsAndSortedSections() {
        NightlibAPI.register("infomod", "https://example.org/support");
        ModProfiler profiler = NightlibAPI.getProfiler("infomod");
        // Worked numbers for the expected lines: zeta has 2ms and 4ms, so 6ms total, 3ms average
        // and 4ms max; alpha has one 1.5ms sample and sorts first although recorded last.
        profiler.record("zeta", 2_000_000);
        profiler.record("zeta", 4_000_000);
        profiler.record("alpha", 1_500_000);
        profiler.reportError("zeta", new IllegalStateException("boom"));

        int result = DISPATCHER.execute("nightlib info infomod", source);

        List<String> lines = lines();
        assertEquals(1, result);
        assertEquals("Information about infomod", lines.get(0));
        assertEquals(new TextColor(0x54F45F), output.get(0).getStyle().color());
        assertTrue(output.get(0).getStyle().bold());
        assertTrue(lines.contains("Support: https://example.org/support"));
        // The error was reported just before the command ran, so it shows as 0s ago.
        assertTrue(lines.contains("Errors: 1 reported | last: IllegalStateException (boom) | 0s ago"));
        List<String> sections = lines.stream().filter(line -> line.startsWith("  ")).toList();
        assertEquals(2, sections.size());
        assertTrue(sections.get(0).startsWith("  alpha: 1 samples | avg 1.500ms | max 1.500ms | total 1.500ms"));
        assertTrue(sections.get(1).startsWith("  zeta: 2 samples | avg 3.000ms | max 4.000ms | total 6.000ms"));
    }

    @Test
    void infoForUnregisteredIdFails() {
        // An unknown id gives result 0 and a single failure line, with no header.
        int result = DISPATCHER.execute("nightlib info nosuchmod", source);

        assertEquals(0, result);
        assertEquals(List.of("Mod 'nosuchmod' is not registered with NightLib. "
            + "Run /nightlib mods to see the list of registered mods."), lines());
    }

    @Test
    void infoSuggestsMatchingRegisteredIds() {
        NightlibAPI.register("sugar");
        // A profiler alone, without register, is enough for the id to be offered.
        NightlibAPI.getProfiler("sugarcane");
        NightlibAPI.register("salt");

        // Completing sug walks nightlib info and then offers only ids starting with sug, so salt
        // is left out.
        List<String> offered = DISPATCHER.getCompletionSuggestions("nightlib info sug", source).join().list();

        assertEquals(List.of("sugar", "sugarcane"), offered.stream().sorted().toList());
    }
}
