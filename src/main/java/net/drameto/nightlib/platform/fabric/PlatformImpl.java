/*
 * Supplies the Fabric side of the platform calls: mod lookup reads the loader's metadata, and
 * command registration is handed to Fabric API's registration callback.
 */
package net.drameto.nightlib.platform.fabric;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Optional;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.commands.CommandSourceStack;
import net.drameto.nightlib.platform.ModInfo;

/**
 * Fabric implementation of the {@link net.drameto.nightlib.platform.Platform} methods.
 */
public final class PlatformImpl {

    private PlatformImpl() { }

    public static Optional<ModInfo> getMod(String modId) {
        // Empty when the loader knows no mod with this id; otherwise the display name is paired
        // with the version's friendly string.
        return FabricLoader.getInstance().getModContainer(modId)
            .map(ModContainer::getMetadata)
            .map(metadata -> new ModInfo(metadata.getName(), metadata.getVersion().getFriendlyString()));
    }

    public static void registerCommands(Consumer<CommandDispatcher<CommandSourceStack>> registrar) {
        // The registrar runs each time the event fires, not now; registry access and environment
        // are dropped, so it only ever sees the dispatcher.
        CommandRegistrationCallback.EVENT.register(
            (dispatcher, registryAccess, environment) -> registrar.accept(dispatcher));
    }
}
