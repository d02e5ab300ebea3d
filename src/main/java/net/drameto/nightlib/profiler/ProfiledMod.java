package net.drameto.nightlib.profiler;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.drameto.nightlib.api.ModProfiler;

/**
 * The usage data reported, through NightLib's API, for a single mod.
 *
 * <p>A mod obtains its {@link ModProfiler} by calling
 * {@code NightlibAPI.getProfiler(modid)} itself; NightLib never discovers or
 * profiles other mods on its own.
 */
public final class ProfiledMod {

    private final String modId;
    /**
     * Set once at construction, which the registry does only on an id's first registration.
     */
    private final long registeredAtMillis = System.currentTimeMillis();
    private final Map<String, SectionStats> sections = new ConcurrentHashMap<>();
    /**
     * Created eagerly and passed this during construction; that is fine because ModProfilerImpl
     * only stores the reference.
     */
    private final ModProfiler profiler = new ModProfilerImpl(this);
    private final ErrorStats errorStats = new ErrorStats();
    private volatile String supportUrl;

    ProfiledMod(String modId) {
        this.modId = modId;
    }

    public String getModId() { return modId; }
    public long getRegisteredAtMillis() { return registeredAtMillis; }
    public ModProfiler getProfiler() { return profiler; }
    /**
     * Live view of the map; sections appear when a name is first recorded.
     */
    public Collection<SectionStats> getSections() { return sections.values(); }

    SectionStats sectionFor(String name) {
        // Each distinct name creates a section that is never removed, so a null name fails here on
        // ConcurrentHashMap.
        return sections.computeIfAbsent(name, SectionStats::new);
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public Optional<String> getSupportUrl() {
        return Optional.ofNullable(supportUrl);
    }

    public ErrorStats getErrorStats() {
        return errorStats;
    }

    void recordError(String context, Throwable error) {
        errorStats.record(context, error);
    }
}
