/*
 * Drives the public API and reads the results back from the usage registry: profiler samples
 * become per-section counts and timings, errors become a total plus the latest one, and a support
 * link is an optional that can be cleared.
 */
package net.drameto.nightlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.drameto.nightlib.api.ModProfiler;
import net.drameto.nightlib.api.NightlibAPI;
import net.drameto.nightlib.api.ProfiledSection;
import net.drameto.nightlib.profiler.ErrorStats;
import net.drameto.nightlib.profiler.ModUsageRegistry;
import net.drameto.nightlib.profiler.ProfiledMod;
import net.drameto.nightlib.profiler.SectionStats;
import org.junit.jupiter.api.Test;

class NightlibAPITest {

    @Test
    void profilerAggregatesSectionsAndErrors() {
        // Asking for a profiler is enough to make the id known to the registry, which is why the
        // lookup below finds it.
        ModProfiler profiler = NightlibAPI.getProfiler("profiled");
        profiler.record("fixed", 100);
        profiler.record("fixed", 300);
        profiler.record("fixed", 200);
        // Closing the section at the end of the try block is what records its one sample.
        try (ProfiledSection ignored = profiler.start("scoped")) {
            Thread.onSpinWait();
        }
        profiler.time("timed", () -> { });
        IllegalStateException thrown = new IllegalStateException("bad tick");
        // The exception comes back out of time as the very same object, and the failed run is
        // still counted, giving the timed section two samples.
        assertSame(thrown, assertThrows(IllegalStateException.class, () -> profiler.time("timed", () -> {
            throw thrown;
        })));
        profiler.reportError("fixed", new RuntimeException("first"));
        profiler.reportError(new IllegalArgumentException("second"));

        ProfiledMod mod = ModUsageRegistry.get("profiled").orElseThrow();
        Map<String, SectionStats> sections = mod.getSections().stream()
            .collect(Collectors.toMap(SectionStats::getName, Function.identity()));
        SectionStats fixed = sections.get("fixed");
        assertEquals(3, fixed.getCount());
        // Worked numbers: 100 + 300 + 200 = 600 total, 600 / 3 = 200 average, with 300 and 100 as
        // the extremes.
        assertEquals(600, fixed.getTotalNanos());
        assertEquals(200, fixed.getAverageNanos());
        assertEquals(300, fixed.getMaxNanos());
        assertEquals(100, fixed.getMinNanos());
        assertEquals(1, sections.get("scoped").getCount());
        assertEquals(2, sections.get("timed").getCount());
        ErrorStats errors = mod.getErrorStats();
        assertTrue(errors.hasErrors());
        assertEquals(2, errors.getTotalCount());
        // The later report wins, and its type is given as the simple class name.
        assertEquals("IllegalArgumentException", errors.getLastErrorType());
        assertEquals("second", errors.getLastErrorMessage());
    }

    @Test
    void supportUrlIsSetClearedAndEmptyForUnknownIds() {
        NightlibAPI.register("supported", "https://example.org/donate");
        assertEquals(Optional.of("https://example.org/donate"), NightlibAPI.getSupportUrl("supported"));

        // Registering the same id again with null clears the link instead of keeping the old one.
        NightlibAPI.register("supported", null);
        assertEquals(Optional.empty(), NightlibAPI.getSupportUrl("supported"));
        assertEquals(Optional.empty(), NightlibAPI.getSupportUrl("never-registered"));
    }
}
