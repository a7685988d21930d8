/*
 * Leaps in two phases: method_18919 picks a landing block near a target beyond TOO_CLOSE,
 * method_18920 enters INHALING with a timed inhale memory, and method_18924 launches along
 * jumpVelocity's arc once that memory lapses. On touching ground, or water once clear of any water
 * it launched from, it returns to IDLE with jump-cooldown and shoot timers set. method_18926 drops
 * INHALING or LONG_JUMPING to IDLE and clears the target, inhale and leaving-water memories, so
 * each run picks a fresh spot.
 */
package dev.midelix.breeze_backport.common.entity.ai

import dev.midelix.breeze_backport.common.entity.Breeze
import dev.midelix.breeze_backport.common.entity.BreezeState
import dev.midelix.breeze_backport.registry.BreezeBackportMemoryModuleTypes
import dev.midelix.breeze_backport.registry.BreezeBackportSoundEvents

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_3218
import net.minecraft.class_4097
import net.minecraft.class_4140
import net.minecraft.class_4141

/**
 * Inhales, then leaps to a spot beside a target that is too far to slide to, and lands; a breeze in
 * water first leaves it.
 */
class BreezeLongJump : class_4097<Breeze>(memoryConditions(
    class_4140.field_22355 to class_4141.field_18456,
    BreezeBackportMemoryModuleTypes.BREEZE_JUMP_COOLDOWN to class_4141.field_18457,
    BreezeBackportMemoryModuleTypes.BREEZE_JUMP_INHALING to class_4141.field_18458,
    BreezeBackportMemoryModuleTypes.BREEZE_JUMP_TARGET to class_4141.field_18458,
    BreezeBackportMemoryModuleTypes.BREEZE_SHOOT to class_4141.field_18457,
    class_4140.field_18445 to class_4141.field_18457,
    BreezeBackportMemoryModuleTypes.BREEZE_LEAVING_WATER to class_4141.field_18458,
), DURATION, DURATION) {

    override fun method_18919(level: class_3218, breeze: Breeze): Boolean {
        // Only a breeze on the ground or in water may start; a jump target already remembered is
        // reused without a range check.
        if (!breeze.method_24828() && !breeze.method_5799()) return false
        val brain = breeze.method_18868()
        if (brain.method_18896(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_TARGET)) return true
        val target = brain.method_18904(class_4140.field_22355).orElse(null) ?: return false
        // A target within TOO_CLOSE (4) gives no jump, e.g. one 3 blocks away.
        if (breeze.method_5739(target) <= TOO_CLOSE) return false
        val random = level.field_9229
        // The spot is the target's position moved on x and z only, each by a random value drawn
        // with SPREAD, then stored as a class_2338.
        val spot = target.method_19538().method_1031(random.method_43385(0.0, SPREAD), 0.0, random.method_43385(0.0, SPREAD))
        brain.method_18878(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_TARGET, class_2338.method_49638(spot))
        return true
    }

    override fun method_18927(level: class_3218, breeze: Breeze, time: Long) =
        breeze.breezeState != BreezeState.IDLE &&
            !breeze.method_18868().method_18896(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_COOLDOWN)

    override fun method_18920(level: class_3218, breeze: Breeze, time: Long) {
        val brain = breeze.method_18868()
        if (!brain.method_18896(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_INHALING))
            brain.method_24525(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_INHALING, UNIT, INHALE_TICKS)
        breeze.breezeState = BreezeState.INHALING
        breeze.method_5783(BreezeBackportSoundEvents.BREEZE_INHALE, 1f, 1f)
    }

    override fun method_18924(level: class_3218, breeze: Breeze, time: Long) {
        val brain = breeze.method_18868()
        val inWater = breeze.method_5799()
        // Leaving water is forgotten as soon as the breeze is out of the water, which lets a later
        // water contact count as a landing.
        if (!inWater) brain.method_18875(BreezeBackportMemoryModuleTypes.BREEZE_LEAVING_WATER)
        // Launch waits for the inhale timer set in method_18920 to lapse, so it comes at least
        // INHALE_TICKS (10) after the run began.
        if (breeze.breezeState == BreezeState.INHALING && !brain.method_18896(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_INHALING)) {
            val velocity = brain.method_18904(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_TARGET).map { jumpVelocity(breeze, it) }.orElse(null)
            // No stored block, or no angle within MAX_SPEED, drops the run to IDLE, which
            // method_18927 counts as finished.
            if (velocity == null) {
                breeze.breezeState = BreezeState.IDLE
                return
            }
            if (inWater) brain.method_18878(BreezeBackportMemoryModuleTypes.BREEZE_LEAVING_WATER, UNIT)
            breeze.method_5783(BreezeBackportSoundEvents.BREEZE_JUMP, 1f, 1f)
            breeze.breezeState = BreezeState.LONG_JUMPING
            breeze.method_18799(velocity)
        } else if (breeze.breezeState == BreezeState.LONG_JUMPING && (breeze.method_24828() ||
                inWater && !brain.method_18896(BreezeBackportMemoryModuleTypes.BREEZE_LEAVING_WATER))) {
            breeze.method_5783(BreezeBackportSoundEvents.BREEZE_LAND, 1f, 1f)
            breeze.breezeState = BreezeState.IDLE
            // A breeze with a hurt memory gets a 2-tick jump cooldown instead of 10, and
            // BREEZE_SHOOT is set for 100 ticks so BreezeShoot may run after landing.
            val hurt = brain.method_18896(class_4140.field_18451)
            brain.method_24525(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_COOLDOWN, UNIT, if (hurt) HURT_COOLDOWN_TICKS else COOLDOWN_TICKS)
            brain.method_24525(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT, UNIT, SHOOT_AFTER_LANDING_TICKS)
        }
    }

    override fun method_18926(level: class_3218, breeze: Breeze, time: Long) {
        if (breeze.breezeState == BreezeState.INHALING || breeze.breezeState == BreezeState.LONG_JUMPING)
            breeze.breezeState = BreezeState.IDLE
        val brain = breeze.method_18868()
        brain.method_18875(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_TARGET)
        brain.method_18875(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_INHALING)
        brain.method_18875(BreezeBackportMemoryModuleTypes.BREEZE_LEAVING_WATER)
    }

    /** The shallowest arc that reaches the spot, or null when each needs more than MAX_SPEED. */
    private fun jumpVelocity(breeze: Breeze, spot: class_2338): class_243? {
        val offset = class_243.method_24955(spot).method_1020(breeze.method_19538())
        val flat = class_243(offset.field_1352, 0.0, offset.field_1350)
        val distance = flat.method_1033()
        // Tries the angles from shallowest up and returns the first with positive lift and a speed
        // within MAX_SPEED; e.g. 8 blocks away on level ground, 40° gives lift 6.71 and speed
        // sqrt(0.08·64/(2·0.587·6.71)) ≈ 0.81, so velocity is about 0.62 along the ground and 0.52
        // up.
        for (angle in ANGLES) {
            val radians = Math.toRadians(angle)
            val lift = distance * tan(radians) - offset.field_1351
            // A spot too high for this angle gives non-positive lift; e.g. 2 blocks away and 3 up
            // fails at 40° and 55° and succeeds at 60° with speed ≈ 1.17.
            if (lift <= 0.0) continue
            val speed = sqrt(GRAVITY * distance * distance / (2 * cos(radians) * cos(radians) * lift))
            if (speed > MAX_SPEED) continue
            return flat.method_1029().method_1021(speed * cos(radians)).method_1031(0.0, speed * sin(radians), 0.0)
        }
        return null
    }

    private companion object {
        const val DURATION = 200
        const val INHALE_TICKS = 10L
        const val COOLDOWN_TICKS = 10L
        const val HURT_COOLDOWN_TICKS = 2L
        const val SHOOT_AFTER_LANDING_TICKS = 100L
        const val TOO_CLOSE = 4f
        const val SPREAD = 2.0
        const val GRAVITY = 0.08
        const val MAX_SPEED = 1.4
        val ANGLES = listOf(40.0, 55.0, 60.0, 75.0, 80.0)
    }
}
