package net.drameto.nightlib.api;

/**
 * A profiler bound to a single mod.
 *
 * <p>A mod obtains its profiler once, via {@link NightlibAPI#getProfiler(String)}, and
 * then uses it to report how much time it has spent in each section of its own code.
 */
public interface ModProfiler {

    /** Records a pre-measured duration, in nanoseconds, for the given section. */
    void record(String section, long nanos);

    /** Starts timing a section. Close the returned {@link ProfiledSection} (or use try-with-resources) to stop. */
    ProfiledSection start(String section);

    /** Times the given runnable under the given section. */
    void time(String section, Runnable action);

    /** Records an error that occurred in the given section. */
    void reportError(String section, Throwable error);

    /** Records an error that occurred outside of any specific section. */
    default void reportError(Throwable error) {
        // A null section marks an error with no context; ErrorStats stores it as the last context
        // unchanged.
        reportError(null, error);
    }
}
