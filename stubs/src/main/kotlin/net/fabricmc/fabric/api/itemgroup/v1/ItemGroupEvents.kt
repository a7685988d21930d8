// Stand-in for Fabric API's creative tab events.
package net.fabricmc.fabric.api.itemgroup.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_5321

object ItemGroupEvents {
    private val events = HashMap<class_5321<class_1761>, Event<ModifyEntries>>()

    @JvmStatic fun modifyEntriesEvent(key: class_5321<class_1761>) = events.getOrPut(key) {
        Event { listeners -> ModifyEntries { entries -> listeners.forEach { it.modifyEntries(entries) } } }
    }

    fun interface ModifyEntries {
        fun modifyEntries(entries: FabricItemGroupEntries)
    }
}

class FabricItemGroupEntries(val context: class_1761.class_8128) : class_1761.class_7704 {
    val entries = ArrayList<class_1799>()

    /**
     * Stacks go into one list here, while Fabric keeps display and search-tab stacks apart.
     */
    override fun method_45420(stack: class_1799) { entries.add(stack) }
}
