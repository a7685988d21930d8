/*
 * Common start-up on Fabric: initialises ancient_remnants, whose registrar breeze_backport also
 * registers through, then breeze_backport itself and its Fabric creative-tab step, in that order.
 */
package dev.midelix.ancient_remnants.platform.fabric;

import dev.midelix.ancient_remnants.AncientRemnants;
import dev.midelix.breeze_backport.BreezeBackport;
import dev.midelix.breeze_backport.platform.fabric.FabricBreezeCreativeTabs;

import net.fabricmc.api.ModInitializer;

@SuppressWarnings("unused")
public final class FabricEntrypoint implements ModInitializer {

    @Override
    public void onInitialize() {
        AncientRemnants.INSTANCE.onInitialize();

        BreezeBackport.INSTANCE.onInitialize();
        FabricBreezeCreativeTabs.INSTANCE.onInitialize();
    }
}
