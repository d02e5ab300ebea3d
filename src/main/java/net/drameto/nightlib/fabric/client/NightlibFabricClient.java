/*
 * Fabric client entry point whose client initialization hook does nothing.
 */
package net.drameto.nightlib.fabric.client;

import net.fabricmc.api.ClientModInitializer;

public final class NightlibFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() { }
}
