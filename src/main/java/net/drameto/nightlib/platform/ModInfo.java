package net.drameto.nightlib.platform;

/**
 * Lightweight projection of the platform-specific mod metadata that
 * {@link net.drameto.nightlib.command.NightlibCommand} needs to render its output.
 *
 * @param name    human-readable mod name.
 * @param version version string reported by the mod.
 */
public record ModInfo(String name, String version) {
}
