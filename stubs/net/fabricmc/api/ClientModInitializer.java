// Stand-in for Fabric's ClientModInitializer (Fabric is not served here): the "client" entrypoint.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
