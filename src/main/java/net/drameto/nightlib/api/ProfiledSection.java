package net.drameto.nightlib.api;

/**
 * A handle to a section being timed with {@link ModProfiler#start}. Closing it
 * records the elapsed time. Intended to be used with try-with-resources.
 */
@FunctionalInterface
public interface ProfiledSection extends AutoCloseable {

    /**
     * Redeclared without "throws Exception" so try-with-resources needs no catch block, and so a
     * lambda can implement it.
     */
    @Override
    void close();
}
