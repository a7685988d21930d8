// Stand-in for Minecraft 1.20.1's core shader program (class_5944), with Forge's constructor taking an id.
package net.minecraft.client.renderer

import net.minecraft.asset
import net.minecraft.class_293
import net.minecraft.class_2960
import net.minecraft.class_5912

open class ShaderInstance(resourceProvider: class_5912, name: String, val format: class_293) {
    val id = name.split(':').let { if (it.size == 2) class_2960(it[0], it[1]) else class_2960("minecraft", name) }

    init { asset(id, "shaders/core/${id.method_12832()}.json") }

    constructor(resourceProvider: class_5912, id: class_2960, format: class_293) : this(resourceProvider, id.toString(), format)
}
