/*
 * Wind charge fired by a breeze. The second constructor places it at the breeze's horizontal
 * position and snout height. On impact it hands off to WindBurst with a fixed radius, a knockback
 * multiplier of 1 and the breeze burst sound.
 */
package dev.midelix.breeze_backport.common.entity

import dev.midelix.breeze_backport.registry.BreezeBackportEntityTypes
import dev.midelix.breeze_backport.registry.BreezeBackportSoundEvents

import net.minecraft.class_1299
import net.minecraft.class_1937
import net.minecraft.class_243

class BreezeWindCharge : AbstractWindCharge {

    constructor(type: class_1299<out AbstractWindCharge>, level: class_1937) : super(type, level)

    constructor(breeze: Breeze, level: class_1937) : super(
        BreezeBackportEntityTypes.BREEZE_WIND_CHARGE.get(),
        level,
        breeze,
        breeze.method_23317(),
        breeze.snoutYPosition,
        breeze.method_23321(),
    )

    override fun explode(pos: class_243) {
        WindBurst.explode(method_37908(), this, pos, RADIUS, 1f, BreezeBackportSoundEvents.BREEZE_WIND_BURST)
    }

    companion object {
        /**
         * A radius of 3 makes WindBurst pick the large gust particle.
         */
        private const val RADIUS = 3f
    }

}
