package net.drameto.nightlib.profiler;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.drameto.nightlib.api.ModProfiler;

/**
 * Holds the usage data for every mod registered with NightLib. A mod is
 * registered the first time register() or getProfiler() is called with its mod id.
 */
public final class ModUsageRegistry {

    /**
     * Entries are never removed, so a mod stays listed after its first registration for the life
     * of the process.
     */
    private static final Map<String, ProfiledMod> MODS = new ConcurrentHashMap<>();

    private ModUsageRegistry() {}

    public static void register(String modId) {
        // The constructor runs only on first insertion, which fixes the registration timestamp to
        // the first call.
        MODS.computeIfAbsent(modId, ProfiledMod::new);
    }

    public static void register(String modId, String supportUrl) {
        ProfiledMod mod = MODS.computeIfAbsent(modId, ProfiledMod::new);
        mod.setSupportUrl(supportUrl);
    }

    public static ModProfiler getProfiler(String modId) {
        return MODS.computeIfAbsent(modId, ProfiledMod::new).getProfiler();
    }

    public static Optional<ProfiledMod> get(String modId) {
        return Optional.ofNullable(MODS.get(modId));
    }

    public static Collection<ProfiledMod> getAll() {
        // Live, weakly consistent view of the map; callers that sort or keep it must copy it
        // first.
        return MODS.values();
    }
}
