/*
 * Adds the wind charge to tab class_7706.field_41060 and the Breeze spawn egg to field_40205
 * through Fabric's entry events. Each deferred item is resolved with get() only when its listener
 * runs, so the items must be registered by then.
 */
package dev.midelix.breeze_backport.platform.fabric

import dev.midelix.breeze_backport.registry.BreezeBackportItems
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.minecraft.class_7706

object FabricBreezeCreativeTabs {

    fun onInitialize() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(
            ItemGroupEvents.ModifyEntries { it.method_45421(BreezeBackportItems.WIND_CHARGE.get()) })
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(
            ItemGroupEvents.ModifyEntries { it.method_45421(BreezeBackportItems.BREEZE_SPAWN_EGG.get()) })
    }
}
