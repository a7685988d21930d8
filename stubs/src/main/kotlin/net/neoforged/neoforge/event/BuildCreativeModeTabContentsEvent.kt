// Stand-in for NeoForge's creative tab contents event.
package net.neoforged.neoforge.event

import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_1935
import net.minecraft.class_5321
import net.neoforged.bus.api.Event

class BuildCreativeModeTabContentsEvent(val tabKey: class_5321<class_1761>, val parameters: class_1761.class_8128) : Event() {
    val entries = ArrayList<class_1799>()

    /**
     * Keeps no tab visibility, which NeoForge stores for each entry.
     */
    fun accept(stack: class_1799) { entries.add(stack) }
    fun accept(item: class_1935) = accept(class_1799(item))
}
