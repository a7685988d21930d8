/*
 * Adds the monolith codex, a complete codex and every research scrap to the Tools and Utilities
 * creative tab once onInitialize has attached the listener to the event bus.
 */
package dev.midelix.ancient_remnants.platform.neoforge

import dev.midelix.ancient_remnants.api.AncientRemnantsApi
import dev.midelix.ancient_remnants.registry.AncientRemnantsItems
import net.minecraft.world.item.CreativeModeTabs
import net.neoforged.bus.api.IEventBus
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent

object NeoforgeCreativeTabs {

    fun onInitialize(eventBus: IEventBus) {
        eventBus.addListener(::registerCreativeTabs)
    }

    private fun registerCreativeTabs(event: BuildCreativeModeTabContentsEvent) {
        // This event fires for every tab, so all other tabs are skipped.
        if (event.tabKey == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            // Entries appear in accept order: plain codex, complete codex, then scraps.
            event.accept(AncientRemnantsItems.MONOLITH_CODEX.get())
            AncientRemnantsApi.createCompleteCodex(event.parameters.holders()).also(event::accept)
            AncientRemnantsApi.createAllResearchScraps(event.parameters.holders()).forEach(event::accept)
        }
    }
}
