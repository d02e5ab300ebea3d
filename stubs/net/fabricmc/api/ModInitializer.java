// Stand-in for Fabric's ModInitializer (Fabric is not served here): the "main" entrypoint.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
