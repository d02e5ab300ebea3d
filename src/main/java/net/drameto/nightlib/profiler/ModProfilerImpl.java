/*
 * Implements ModProfiler by forwarding each measurement to its owning ProfiledMod. Timings go to
 * the named SectionStats and errors go to the mod's ErrorStats.
 */
package net.drameto.nightlib.profiler;

import net.drameto.nightlib.api.ModProfiler;
import net.drameto.nightlib.api.ProfiledSection;

final class ModProfilerImpl implements ModProfiler {

    private final ProfiledMod owner;

    ModProfilerImpl(ProfiledMod owner) {
        this.owner = owner;
    }

    @Override
    public void record(String section, long nanos) {
        owner.sectionFor(section).record(nanos);
    }

    @Override
    public ProfiledSection start(String section) {
        long startNanos = System.nanoTime();
        // The start time is captured here, and each close call records the elapsed nanoseconds
        // again.
        return () -> record(section, System.nanoTime() - startNanos);
    }

    @Override
    public void time(String section, Runnable action) {
        long startNanos = System.nanoTime();
        // The finally block records the duration even when the action throws, and the exception
        // still propagates.
        try {
            action.run();
        } finally {
            record(section, System.nanoTime() - startNanos);
        }
    }

    @Override
    public void reportError(String context, Throwable error) {
        owner.recordError(context, error);
    }
}
