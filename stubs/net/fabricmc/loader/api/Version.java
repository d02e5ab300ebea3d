// Stand-in for Fabric's Version (Fabric is not served here).
package net.fabricmc.loader.api;

@FunctionalInterface
public interface Version {
    String getFriendlyString();
}
