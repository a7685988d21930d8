// Stand-in for Forge's creative tab contents event.
package net.minecraftforge.event

import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_1935
import net.minecraft.class_5321
import net.neoforged.bus.api.Event

class BuildCreativeModeTabContentsEvent(val tabKey: class_5321<class_1761>, val parameters: class_1761.class_8128) : Event() {
    val entries = ArrayList<class_1799>()

    /**
     * Stores no tab visibility, which Forge keeps for each entry.
     */
    fun m_246342_(stack: class_1799) { entries.add(stack) }
    fun m_246326_(item: class_1935) = m_246342_(class_1799(item))
}
