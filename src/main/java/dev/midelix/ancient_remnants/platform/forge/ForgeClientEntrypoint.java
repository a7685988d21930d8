/*
 * Runs Forge client startup for the mod and its bundled breeze code, then registers a factory that
 * lets Forge's mod list open the config screen.
 */
package dev.midelix.ancient_remnants.platform.forge;

import dev.midelix.ancient_remnants.AncientRemnantsClient;
import dev.midelix.ancient_remnants.config.ConfigScreen;
import dev.midelix.breeze_backport.BreezeBackportClient;
import dev.midelix.breeze_backport.platform.forge.ForgeBreezeShaders;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

@SuppressWarnings("unused")
public final class ForgeClientEntrypoint {
    
    public static void init() {
        AncientRemnantsClient.INSTANCE.onInitializeClient();
        BreezeBackportClient.INSTANCE.onInitializeClient();
        ForgeBreezeShaders.INSTANCE.onInitializeClient();
        // ModLoadingContext.get() resolves to the mod currently being loaded, so init must run
        // during that mod's construction.
        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                ForgeClientEntrypoint::configScreenFactory
        );
    }

    private static ConfigScreenHandler.ConfigScreenFactory configScreenFactory() {
        // The client argument is unused; only the parent screen is handed on.
        return new ConfigScreenHandler.ConfigScreenFactory((client, parent) -> ConfigScreen.INSTANCE.create(parent));
    }
}
