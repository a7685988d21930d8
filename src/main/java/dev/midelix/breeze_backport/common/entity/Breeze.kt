/*
 * A hostile mob driven by a BreezeAi brain. Its behaviours write breezeState, whose setter stores
 * the state's ordinal in a synced data slot, and method_5674 reacts to that slot by switching
 * animation states. The brain is ticked against the class_3218 level before
 * BreezeAi.updateActivity runs. Projectiles other than wind charges are turned back, and a whirl
 * sound plays on a fixed interval.
 */
package dev.midelix.breeze_backport.common.entity

import com.mojang.serialization.Dynamic

import dev.midelix.breeze_backport.common.entity.ai.BreezeAi
import dev.midelix.breeze_backport.registry.BreezeBackportSoundEvents

import java.util.Optional

import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1588
import net.minecraft.class_1676
import net.minecraft.class_1937
import net.minecraft.class_2940
import net.minecraft.class_2943
import net.minecraft.class_2945
import net.minecraft.class_3218
import net.minecraft.class_3414
import net.minecraft.class_4095
import net.minecraft.class_4140
import net.minecraft.class_5132
import net.minecraft.class_5134
import net.minecraft.class_7094

/**
 * A hostile mob that slides, long-jumps and shoots wind charges; it turns back every projectile but
 * wind charges and takes no fall damage.
 */
class Breeze(type: class_1299<out Breeze>, level: class_1937) : class_1588(type, level) {

    /**
     * Animation states that method_5674 switches; BreezeState maps both INHALING and LONG_JUMPING
     * to longJump, so a change between those two restarts it.
     */
    val shoot = class_7094()
    val slide = class_7094()
    val slideBack = class_7094()
    val longJump = class_7094()

    /** Synced as its ordinal so that clients play the state's animation. */
    var breezeState: BreezeState
        get() = BreezeState.entries[field_6011.method_12789(STATE)]
        set(value) = field_6011.method_12778(STATE, value.ordinal)

    /**
     * Local, unsynced copy of the last state method_5674 saw, kept so that a change away from
     * SLIDING can start slideBack.
     */
    private var previousState = BreezeState.IDLE

    val hurtBy: Optional<class_1309>
        get() = method_18868().method_18904(class_4140.field_18452)

    /** Charges leave a little below the eyes. */
    val snoutYPosition: Double
        get() = method_23320() - 0.4

    override fun method_5693() {
        super.method_5693()
        field_6011.method_12784(STATE, BreezeState.IDLE.ordinal)
    }

    override fun method_5674(data: class_2940<*>) {
        super.method_5674(data)
        if (data != STATE) return
        // Stopping all four first leaves at most the new state's clip and slideBack running; e.g.
        // SLIDING to IDLE stops slide, starts slideBack at field_6012 and starts nothing else,
        // since IDLE names no animation.
        listOf(shoot, slide, slideBack, longJump).forEach { it.method_41325() }
        if (previousState == BreezeState.SLIDING) slideBack.method_41322(field_6012)
        breezeState.animation(this)?.method_41322(field_6012)
        previousState = breezeState
    }

    override fun method_28306(): class_4095.class_5303<Breeze> =
        class_4095.method_28311<Breeze>(BreezeAi.MEMORY_TYPES, BreezeAi.SENSOR_TYPES)

    override fun method_18867(dynamic: Dynamic<*>): class_4095<*> = BreezeAi.makeBrain(this, method_28306().method_28335(dynamic))

    @Suppress("UNCHECKED_CAST")
    override fun method_18868(): class_4095<Breeze> = super.method_18868() as class_4095<Breeze>

    override fun method_5958() {
        method_18868().method_19542(method_37908() as class_3218, this)
        BreezeAi.updateActivity(this)
    }

    override fun method_5773() {
        super.method_5773()
        // Only where field_9236 is false, at field_6012 = 0, 80, 160 and so on, so once every 80
        // ticks.
        if (!method_37908().field_9236 && field_6012 % WHIRL_INTERVAL == 0) method_5783(BreezeBackportSoundEvents.BREEZE_WHIRL, 1f, 1f)
    }

    override fun method_5994(): class_3414 =
        if (method_24828()) BreezeBackportSoundEvents.BREEZE_IDLE_GROUND else BreezeBackportSoundEvents.BREEZE_IDLE_AIR

    override fun method_6011(source: class_1282): class_3414 = BreezeBackportSoundEvents.BREEZE_HURT

    override fun method_6002(): class_3414 = BreezeBackportSoundEvents.BREEZE_DEATH

    override fun method_5747(fallDistance: Float, multiplier: Float, source: class_1282) = false

    /**
     * A projectile's velocity is negated and no damage is taken, e.g. an arrow moving (0.5, 0,
     * 1.2) flies back at (-0.5, 0, -1.2); wind charges and sources whose method_5526 is not a
     * class_1676 fall through to normal damage.
     */
    override fun method_5643(source: class_1282, amount: Float): Boolean {
        val projectile = source.method_5526()
        if (projectile !is class_1676 || projectile is AbstractWindCharge) return super.method_5643(source, amount)
        projectile.method_18799(projectile.method_18798().method_1021(-1.0))
        method_5783(BreezeBackportSoundEvents.BREEZE_DEFLECT, 1f, 1f)
        return false
    }

    companion object {
        private val STATE: class_2940<Int> = class_2945.method_12791(Breeze::class.java, class_2943.field_13327)
        private const val WHIRL_INTERVAL = 80

        fun createAttributes(): class_5132.class_5133 = class_1588.method_26918()
            .method_26868(class_5134.field_23716, 30.0)
            .method_26868(class_5134.field_23719, 0.63)
            .method_26868(class_5134.field_23717, 24.0)
            .method_26868(class_5134.field_23721, 3.0)
    }
}
