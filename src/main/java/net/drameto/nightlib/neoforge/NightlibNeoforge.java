package net.drameto.nightlib.neoforge;

import net.neoforged.fml.common.Mod;
import net.drameto.nightlib.Nightlib;

/** NeoForge entrypoint: runs the shared initialization. */
@Mod(Nightlib.MOD_ID)
public final class NightlibNeoforge {

    public NightlibNeoforge() {
        Nightlib.init();
    }
}
