package net.drameto.nightlib.api;

import java.util.Optional;

import net.drameto.nightlib.profiler.ModUsageRegistry;
import net.drameto.nightlib.profiler.ProfiledMod;

/**
 * Static facade over ModUsageRegistry; every call here creates or reads the single shared entry
 * for a mod id.
 */
public final class NightlibAPI {

    private NightlibAPI() {}

    /**
     * Registers a mod id with NightLib's profiler, without providing any
     * additional information. A profiler is created for that mod id.
     *
     * @param modId the id of the mod
     */
    public static void register(String modId) {
        // Calling this again for the same id keeps the existing entry and its data, because the
        // registry uses computeIfAbsent.
        ModUsageRegistry.register(modId);
    }

    /**
     * Registers a mod id with NightLib's profiler, optionally providing a
     * URL where users can support that mod. A profiler is created for that
     * mod id.
     *
     * @param modId the id of the mod
     * @param supportUrl a URL where users can support the mod, or null if none
     */
    public static void register(String modId, String supportUrl) {
        // Overwrites any earlier support URL on each call, and passing null clears it, even when
        // the mod was already registered.
        ModUsageRegistry.register(modId, supportUrl);
    }

    /**
     * Returns the {@link ModProfiler} associated with the given mod id, creating
     * it if it does not exist yet.
     *
     * @param modId the id of the mod
     * @return the {@link ModProfiler} associated with that mod id
     */
    public static ModProfiler getProfiler(String modId) {
        // Also registers the mod if it was unknown, so asking for a profiler is enough to make it
        // appear in /nightlib mods.
        return ModUsageRegistry.getProfiler(modId);
    }

    /**
     * Returns the support URL associated with the given mod id, if any.
     *
     * @param modId the id of the mod
     * @return the support URL, or an empty Optional if the mod or its URL is not registered
     */
    public static Optional<String> getSupportUrl(String modId) {
        // Empty both for an unknown id and for a known id whose URL was never set or was set to
        // null.
        return ModUsageRegistry.get(modId).flatMap(ProfiledMod::getSupportUrl);
    }
}
