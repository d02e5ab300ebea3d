package net.drameto.nightlib;

import net.drameto.nightlib.api.NightlibAPI;
import net.drameto.nightlib.command.NightlibCommand;

/**
 * Shared code for every loader integration, called from each loader's entrypoint.
 */
public final class Nightlib {

    public static final String MOD_ID = "nightlib";

    public static void init() {
        // NightLib itself is a tracked mod: its profiler is ready to be used by any
        // code that wants to report usage data back to the library.
        NightlibAPI.register(MOD_ID);

        // Only adds a listener for command registration; the command tree is built later, each
        // time that event fires.
        NightlibCommand.register();
    }
}
