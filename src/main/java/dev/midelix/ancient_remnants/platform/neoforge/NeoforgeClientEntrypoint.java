/*
 * Client-side NeoForge entry point, loaded only on the physical client: when the loader constructs
 * it, it runs the shared client setup, then registers a factory so the mod list's config button
 * builds the mod's config screen.
 */
package dev.midelix.ancient_remnants.platform.neoforge;

import dev.midelix.ancient_remnants.AncientRemnantsClient;
import dev.midelix.ancient_remnants.config.ConfigScreen;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "ancient_remnants", dist = Dist.CLIENT)
public class NeoforgeClientEntrypoint {

    public NeoforgeClientEntrypoint(ModContainer container) {
        AncientRemnantsClient.INSTANCE.onInitializeClient();
        container.registerExtensionPoint(IConfigScreenFactory.class, NeoforgeClientEntrypoint::createConfigScreen);
    }

    /**
     * Fits the factory's two-argument shape; the container is unused and only the parent screen is
     * forwarded to ConfigScreen.
     */
    private static Screen createConfigScreen(ModContainer container, Screen parent) {
        return ConfigScreen.INSTANCE.create(parent);
    }
}
