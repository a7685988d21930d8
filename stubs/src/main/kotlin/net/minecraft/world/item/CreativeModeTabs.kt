// Stand-in for Minecraft 1.20.1's creative tab keys under their SRG and Mojang names.
package net.minecraft.world.item

import net.minecraft.class_7706

object CreativeModeTabs {
    @JvmField val f_256869_ = class_7706.field_41060
    @JvmField val TOOLS_AND_UTILITIES = class_7706.field_41060
    @JvmField val f_256731_ = class_7706.field_40205
}
