/*
 * Common NeoForge entry point: the loader constructs it with the mod event bus, running shared
 * setup, then registering creative tabs on that bus.
 */
package dev.midelix.ancient_remnants.platform.neoforge;

import dev.midelix.ancient_remnants.AncientRemnants;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("ancient_remnants")
public class NeoforgeEntrypoint {

    public NeoforgeEntrypoint(IEventBus eventBus) {
        AncientRemnants.INSTANCE.onInitialize();
        NeoforgeCreativeTabs.INSTANCE.onInitialize(eventBus);
    }
}
