/*
 * Wind charge that a player launches or that spawns with a given movement. It can be struck back
 * once a short grace period has passed, and it bursts with a small radius and a knockback
 * multiplier above 1.
 */
package dev.midelix.breeze_backport.common.entity

import dev.midelix.breeze_backport.registry.BreezeBackportEntityTypes
import dev.midelix.breeze_backport.registry.BreezeBackportSoundEvents

import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_243

class WindCharge : AbstractWindCharge {

    constructor(type: class_1299<out AbstractWindCharge>, level: class_1937) : super(type, level)
    constructor(player: class_1657, level: class_1937, x: Double, y: Double, z: Double) : super(
        BreezeBackportEntityTypes.WIND_CHARGE.get(),
        level, player, x, y, z,
    )
    constructor(level: class_1937, x: Double, y: Double, z: Double, movement: class_243) : super(
        BreezeBackportEntityTypes.WIND_CHARGE.get(),
        x, y, z, movement, level,
    )

    // Ticks after spawning during which the charge cannot be deflected
    private var noDeflectTicks = 5

    /**
     * Counts the grace window down once per tick and stops at zero.
     */
    override fun method_5773() {
        super.method_5773()
        if (noDeflectTicks > 0) {
            noDeflectTicks--
        }
    }

    /**
     * Hits in the first 5 ticks, or with no attacking entity, are refused. The client accepts a
     * hit without acting on it, while the server turns the charge along the attacker's facing at
     * its current speed.
     */
    override fun method_5643(source: class_1282, amount: Float): Boolean {
        if (noDeflectTicks > 0) return false
        val attacker = source.method_5529() ?: return false
        if (method_37908().field_9236) return true
        method_18799(attacker.method_5720().method_1021(method_18798().method_1033()))
        method_7432(attacker)
        method_5785()
        return true
    }

    override fun explode(pos: class_243) {
        WindBurst.explode(method_37908(), this, pos, RADIUS, KNOCKBACK, BreezeBackportSoundEvents.WIND_CHARGE_BURST)
    }

    companion object {
        /**
         * 1.2 is below WindBurst's 2.0 threshold, so this burst uses the small particle and a
         * 2-block search cube.
         */
        private const val RADIUS = 1.2f
        private const val KNOCKBACK = 1.22f
    }

}
