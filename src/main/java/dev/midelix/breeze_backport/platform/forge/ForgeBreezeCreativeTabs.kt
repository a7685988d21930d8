/*
 * Places the wind charge and the breeze spawn egg in creative tabs through a mod-bus listener that
 * onInitialize must add before tabs are built.
 */
package dev.midelix.breeze_backport.platform.forge

import dev.midelix.breeze_backport.registry.BreezeBackportItems

import net.minecraft.world.item.CreativeModeTabs
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

internal object ForgeBreezeCreativeTabs {

    fun onInitialize() {
        FMLJavaModLoadingContext.get().modEventBus
            .addListener(this::registerCreativeTabs)
    }

    private fun registerCreativeTabs(event: BuildCreativeModeTabContentsEvent) {
        if (event.tabKey == CreativeModeTabs.f_256869_)
            event.m_246326_(BreezeBackportItems.WIND_CHARGE.get())
        // This is a different tab key from the wind charge's, so each event adds at most one item.
        if (event.tabKey == CreativeModeTabs.f_256731_)
            event.m_246326_(BreezeBackportItems.BREEZE_SPAWN_EGG.get())
    }
}
