/*
 * Accumulates timing samples for one section: record updates the total, count, max, min and
 * last-write time, and the getters derive summaries from these. Each field is updated separately,
 * so a reader may see a sample in some fields but not yet in others.
 */
package net.drameto.nightlib.profiler;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.LongAdder;

/**
 * Aggregated timing statistics for a single named section reported by a mod.
 * All counters are atomic, so sections can be written to from any thread.
 */
public final class SectionStats {

    private final String name;
    private final LongAdder totalNanos = new LongAdder();
    private final LongAdder count = new LongAdder();
    private final AtomicLong maxNanos = new AtomicLong();
    /**
     * Starting at Long.MAX_VALUE lets the first sample always become the minimum, and getMinNanos
     * turns that starting value into 0 before any sample.
     */
    private final AtomicLong minNanos = new AtomicLong(Long.MAX_VALUE);
    private volatile long lastRecordedMillis;

    SectionStats(String name) {
        this.name = name;
    }

    void record(long nanos) {
        totalNanos.add(nanos);
        count.increment();
        maxNanos.updateAndGet(prev -> Math.max(prev, nanos));
        minNanos.updateAndGet(prev -> Math.min(prev, nanos));
        lastRecordedMillis = System.currentTimeMillis();
    }

    public String getName() { return name; }

    public long getTotalNanos() { return totalNanos.sum(); }

    public long getCount() { return count.sum(); }

    public long getMaxNanos() { return maxNanos.get(); }

    public long getMinNanos() {
        long value = minNanos.get();
        return value == Long.MAX_VALUE ? 0L : value;
    }

    public long getAverageNanos() {
        long samples = getCount();
        // Integer division truncates, so a total of 10 over 3 samples gives 3.
        return samples == 0 ? 0L : getTotalNanos() / samples;
    }

    public long getLastRecordedMillis() {
        return lastRecordedMillis;
    }
}
