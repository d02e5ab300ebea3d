/*
 * Keeps a running error count plus details of the latest error reported through record. The count
 * is a LongAdder, and every record call overwrites each volatile last-error field.
 */
package net.drameto.nightlib.profiler;

import java.util.concurrent.atomic.LongAdder;

/**
 * Counts and summarizes how often a {@link ProfiledMod} reported that it
 * encountered an error, and what the last one looked like.
 */
public final class ErrorStats {

    private final LongAdder totalCount = new LongAdder();
    private volatile String lastContext;
    private volatile String lastErrorType;
    private volatile String lastErrorMessage;
    private volatile long lastErrorMillis;

    ErrorStats() {}

    void record(String context, Throwable error) {
        totalCount.increment();
        lastContext = context;
        // The error must be non-null, because calling getClass on null would throw.
        lastErrorType = error.getClass().getSimpleName();
        lastErrorMessage = error.getMessage();
        lastErrorMillis = System.currentTimeMillis();
    }

    public long getTotalCount() { return totalCount.sum(); }
    public String getLastContext() { return lastContext; }
    public String getLastErrorType() { return lastErrorType; }
    public String getLastErrorMessage() { return lastErrorMessage; }
    public long getLastErrorMillis() { return lastErrorMillis; }

    public boolean hasErrors() {
        // This reads the timestamp rather than the count, which stays zero until the first record
        // call sets it.
        return lastErrorMillis != 0L;
    }
}
