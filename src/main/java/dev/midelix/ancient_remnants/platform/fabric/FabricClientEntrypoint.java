/*
 * Client start-up on Fabric: calls the ancient_remnants client hook, then breeze_backport's client
 * hook, then the Fabric-only breeze shader step, each once and in that order.
 */
package dev.midelix.ancient_remnants.platform.fabric;

import dev.midelix.ancient_remnants.AncientRemnantsClient;
import dev.midelix.breeze_backport.BreezeBackportClient;
import dev.midelix.breeze_backport.platform.fabric.FabricBreezeShaders;

import net.fabricmc.api.ClientModInitializer;

@SuppressWarnings("unused")
public final class FabricClientEntrypoint implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        AncientRemnantsClient.INSTANCE.onInitializeClient();
        BreezeBackportClient.INSTANCE.onInitializeClient();
        FabricBreezeShaders.INSTANCE.onInitializeClient();
    }
}
