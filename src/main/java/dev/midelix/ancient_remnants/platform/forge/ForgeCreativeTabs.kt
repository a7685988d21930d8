/*
 * Adds Ancient Remnants items to one creative tab: onInitialize subscribes registerCreativeTabs to
 * the mod event bus, and this has to happen before tab contents are built or the event is missed.
 */
package dev.midelix.ancient_remnants.platform.forge

import dev.midelix.ancient_remnants.api.AncientRemnantsApi
import dev.midelix.ancient_remnants.registry.AncientRemnantsItems

import net.minecraft.world.item.CreativeModeTabs
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

internal object ForgeCreativeTabs {

    fun onInitialize() {
        FMLJavaModLoadingContext.get().modEventBus
            .addListener(this::registerCreativeTabs)
    }

    private fun registerCreativeTabs(event: BuildCreativeModeTabContentsEvent) {
        // All three checks test the same tab key, so a matching event adds the codex item, then a
        // complete codex, then each research scrap, in that order.
        if (event.tabKey == CreativeModeTabs.f_256869_)
            event.m_246326_(AncientRemnantsItems.MONOLITH_CODEX.get())
        if (event.tabKey == CreativeModeTabs.f_256869_)
            event.m_246342_(AncientRemnantsApi.createCompleteCodex(event.parameters.f_268485_()))
        if (event.tabKey == CreativeModeTabs.f_256869_)
            AncientRemnantsApi.createAllResearchScraps(event.parameters.f_268485_())
                .forEach(event::m_246342_)
    }
}
