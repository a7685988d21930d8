package dev.midelix.breeze_backport.common.entity

import dev.midelix.breeze_backport.registry.BreezeBackportParticleTypes

import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1668
import net.minecraft.class_1937
import net.minecraft.class_239
import net.minecraft.class_2394
import net.minecraft.class_243
import net.minecraft.class_3965
import net.minecraft.class_3966

/**
 * A projectile that flies straight at the speed it was given, neither slowing nor burning, and
 * bursts on the first entity or block it meets.
 */
abstract class AbstractWindCharge : class_1668 {

    constructor(type: class_1299<out AbstractWindCharge>, level: class_1937) : super(type, level)

    constructor(type: class_1299<out AbstractWindCharge>, level: class_1937, owner: class_1297, x: Double, y: Double, z: Double) : super(type, level) {
        method_7432(owner)
        method_5814(x, y, z)
    }

    constructor(type: class_1299<out AbstractWindCharge>, x: Double, y: Double, z: Double, movement: class_243, level: class_1937) : super(
        type, x, y, z, movement.field_1352, movement.field_1351, movement.field_1350, level,
    ) {
        // The hurting projectile would speed up along its power; a wind charge keeps the movement
        // it was given.
        field_7601 = 0.0
        field_7600 = 0.0
        field_7599 = 0.0
        method_18799(movement)
    }

    abstract fun explode(pos: class_243)

    override fun method_7454(hit: class_3966) {
        super.method_7454(hit)
        if (method_37908().field_9236) return
        val owner = method_24921() as? class_1309
        hit.method_17782().method_5643(method_48923().method_48800(this, owner), 1f)
        explode(method_19538())
    }

    override fun method_24920(hit: class_3965) {
        super.method_24920(hit)
        if (!method_37908().field_9236) explode(hit.method_17784())
    }

    override fun method_7488(hit: class_239) {
        super.method_7488(hit)
        if (!method_37908().field_9236) method_31472()
    }

    override fun method_7466() = 1f

    override fun method_7468() = false

    override fun method_7467(): class_2394 = BreezeBackportParticleTypes.VOID.get()
}
