// Stand-in for Minecraft 1.20.1's vertex formats under their SRG names.
package com.mojang.blaze3d.vertex

import net.minecraft.class_290

object DefaultVertexFormat {
    @JvmField val f_85812_ = class_290.field_1580
}
