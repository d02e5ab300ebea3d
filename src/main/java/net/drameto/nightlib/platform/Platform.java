package net.drameto.nightlib.platform;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.drameto.nightlib.platform.fabric.PlatformImpl;

/**
 * Common-side facade for loader-specific operations that NightLib needs at runtime.
 *
 * <p>Methods marked with {@link ExpectPlatform @ExpectPlatform} are routed to the
 * platform-specific {@code PlatformImpl} class.
 */
public final class Platform {

    private Platform() { }

    /**
     * Returns basic metadata for the given mod id on the current platform, or
     * {@link Optional#empty()} if the mod is not currently loaded.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static Optional<ModInfo> getMod(String modId) {
        // Returns empty when the mod is not loaded, and callers must handle that case.
        // NightlibCommand falls back to the raw mod id.
        return PlatformImpl.getMod(modId);
    }

    /**
     * Registers a Brigadier command-tree extender that the platform implementation hands the
     * {@link CommandDispatcher} to.
     *
     * @param registrar the lambda to hand the {@link CommandDispatcher} to.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void registerCommands(Consumer<CommandDispatcher<CommandSourceStack>> registrar) {
        // The registrar is passed to the platform implementation, which hands it the dispatcher.
        // Command nodes exist only once that happens.
        PlatformImpl.registerCommands(registrar);
    }
}
