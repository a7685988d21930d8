/*
 * One shot per run: method_18919 allows a start only from IDLE with a target inside the range
 * band, in sight and passing class_4148.method_36982. method_18920 sets SHOOTING and a charge
 * timer, and method_18924 fires once that timer lapses, then starts a recovery timer that blocks
 * another shot. method_18926 returns to IDLE, sets a shoot cooldown and clears BREEZE_SHOOT, which
 * BreezeLongJump sets after landing and BreezeShootWhenStuck sets when stuck.
 */
package dev.midelix.breeze_backport.common.entity.ai

import dev.midelix.breeze_backport.common.entity.Breeze
import dev.midelix.breeze_backport.common.entity.BreezeState
import dev.midelix.breeze_backport.common.entity.BreezeWindCharge
import dev.midelix.breeze_backport.registry.BreezeBackportMemoryModuleTypes
import dev.midelix.breeze_backport.registry.BreezeBackportSoundEvents

import net.minecraft.class_3218
import net.minecraft.class_4097
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.minecraft.class_4148

/**
 * Charges, fires one wind charge at the attack target, then recovers; runs only while BREEZE_SHOOT
 * is set and the target stays in range and in sight.
 */
class BreezeShoot : class_4097<Breeze>(memoryConditions(
    class_4140.field_22355 to class_4141.field_18456,
    BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_COOLDOWN to class_4141.field_18457,
    BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_CHARGING to class_4141.field_18457,
    BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_RECOVERING to class_4141.field_18457,
    BreezeBackportMemoryModuleTypes.BREEZE_SHOOT to class_4141.field_18456,
    class_4140.field_18445 to class_4141.field_18457,
    BreezeBackportMemoryModuleTypes.BREEZE_JUMP_TARGET to class_4141.field_18457,
), DURATION, DURATION) {

    override fun method_18919(level: class_3218, breeze: Breeze): Boolean {
        if (breeze.breezeState != BreezeState.IDLE) return false
        val target = breeze.method_18868().method_18904(class_4140.field_22355).orElse(null) ?: return false
        // method_5858 is compared with squared bounds, so a target 10 blocks away gives 100,
        // inside 4 to 256, while one 16 or more blocks away is out.
        val distance = breeze.method_5858(target)
        // Out of range, the breeze gives up shooting and goes back to moving.
        if (distance <= MIN_RANGE_SQUARED || distance >= MAX_RANGE_SQUARED) {
            breeze.method_18868().method_18875(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT)
            return false
        }
        return class_4148.method_36982(breeze, target) && breeze.method_6057(target)
    }

    /**
     * Keeps running only while both the target and BREEZE_SHOOT are present, so losing the target
     * mid-charge ends the run without a shot.
     */
    override fun method_18927(level: class_3218, breeze: Breeze, time: Long) =
        breeze.method_18868().method_18896(class_4140.field_22355) &&
            breeze.method_18868().method_18896(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT)

    override fun method_18920(level: class_3218, breeze: Breeze, time: Long) {
        breeze.breezeState = BreezeState.SHOOTING
        breeze.method_18868().method_24525(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_CHARGING, UNIT, CHARGE_TICKS)
        breeze.method_5783(BreezeBackportSoundEvents.BREEZE_CHARGE, 1f, 1f)
    }

    override fun method_18924(level: class_3218, breeze: Breeze, time: Long) {
        val brain = breeze.method_18868()
        // A missing target skips the tick; nothing fires while charging or recovering, so the shot
        // comes when the 15-tick charge lapses and recovery then holds off a second one.
        val target = brain.method_18904(class_4140.field_22355).orElse(null) ?: return
        if (brain.method_18896(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_CHARGING) ||
            brain.method_18896(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_RECOVERING)) return
        brain.method_24525(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_RECOVERING, UNIT, RECOVER_TICKS)
        val charge = BreezeWindCharge(breeze, level)
        // The aim vector runs from snoutYPosition to the target's method_23323 point, taken at 0.8
        // when the target is riding and 0.3 otherwise; x and z run between the two positions.
        charge.method_7485(
            target.method_23317() - breeze.method_23317(),
            target.method_23323(if (target.method_5765()) 0.8 else 0.3) - breeze.snoutYPosition,
            target.method_23321() - breeze.method_23321(),
            SPEED, INACCURACY,
        )
        breeze.method_5783(BreezeBackportSoundEvents.BREEZE_SHOOT, 1.5f, 1f)
        level.method_8649(charge)
    }

    override fun method_18926(level: class_3218, breeze: Breeze, time: Long) {
        if (breeze.breezeState == BreezeState.SHOOTING) breeze.breezeState = BreezeState.IDLE
        breeze.method_18868().method_24525(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_COOLDOWN, UNIT, COOLDOWN_TICKS)
        breeze.method_18868().method_18875(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT)
    }

    private companion object {
        const val CHARGE_TICKS = 15L
        const val RECOVER_TICKS = 4L
        const val COOLDOWN_TICKS = 10L
        /**
         * 20 ticks: 15 charging, 1 to fire and 4 recovering, sized for one charge, fire and
         * recover cycle.
         */
        const val DURATION = (CHARGE_TICKS + 1 + RECOVER_TICKS).toInt()
        const val MIN_RANGE_SQUARED = 4.0
        const val MAX_RANGE_SQUARED = 256.0
        const val SPEED = 0.7f
        const val INACCURACY = 1f
    }
}
