// Stand-in for Minecraft 1.20.1's creative tabs: tab keys, entries and display parameters.
package net.minecraft

class class_1761 {
    interface class_7704 {
        fun method_45420(stack: class_1799)
        fun method_45421(item: class_1935) = method_45420(class_1799(item))
    }

    /**
     * Holds only the lookup, without the real one's feature flags.
     */
    class class_8128(private val lookup: class_7225.class_7874) {
        fun f_268485_() = lookup
        fun holders() = lookup
    }
}

object class_7706 {
    @JvmField val field_41060 = key("tools_and_utilities")
    @JvmField val field_40205 = key("spawn_eggs")

    private fun key(path: String) = class_5321<class_1761>(class_2960("minecraft", "creative_mode_tab"), class_2960("minecraft", path))
}
