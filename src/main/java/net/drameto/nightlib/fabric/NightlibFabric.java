/*
 * Fabric entry point that hands common mod initialization to the shared Nightlib.init call.
 */
package net.drameto.nightlib.fabric;

import net.fabricmc.api.ModInitializer;
import net.drameto.nightlib.Nightlib;

public final class NightlibFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        Nightlib.init();
    }
}
