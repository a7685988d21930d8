/*
 * Builds and drives the Breeze's brain. makeBrain adds three activities to the brain it is given.
 * Each activity is a list of behaviors, ranked by priority. makeBrain then sets the starting
 * activities, and updateActivity chooses between fight and idle each time it is called.
 * SENSOR_TYPES and MEMORY_TYPES list what the brain senses and stores, including field_30243 and
 * the BREEZE_ memories that the code here reads and writes. SlideToTargetSink links one idle
 * behavior's start and stop to the breeze's state, its sound and its shoot memory.
 */
package dev.midelix.breeze_backport.common.entity.ai

import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import com.mojang.datafixers.util.Pair

import dev.midelix.breeze_backport.common.entity.Breeze
import dev.midelix.breeze_backport.common.entity.BreezeState
import dev.midelix.breeze_backport.registry.BreezeBackportMemoryModuleTypes
import dev.midelix.breeze_backport.registry.BreezeBackportSensorTypes
import dev.midelix.breeze_backport.registry.BreezeBackportSoundEvents

import java.util.Optional
import java.util.function.Function
import java.util.function.Predicate

import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_3218
import net.minecraft.class_4095
import net.minecraft.class_4101
import net.minecraft.class_4110
import net.minecraft.class_4112
import net.minecraft.class_4118
import net.minecraft.class_4125
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.minecraft.class_4148
import net.minecraft.class_4149
import net.minecraft.class_4168
import net.minecraft.class_4818
import net.minecraft.class_4824
import net.minecraft.class_4828
import net.minecraft.class_7893

object BreezeAi {

    /**
     * Built on first access, so the registry constant BREEZE_ATTACK_ENTITY is read then and not
     * when the object loads.
     */
    val SENSOR_TYPES: List<class_4149<out class_4148<in Breeze>>> by lazy {
        listOf(
            class_4149.field_18466,
            class_4149.field_18469,
            class_4149.field_18467,
            BreezeBackportSensorTypes.BREEZE_ATTACK_ENTITY,
        )
    }

    /**
     * Also lazy. It includes field_30243, which the idle targeting step reads, and BREEZE_SHOOT,
     * which SlideToTargetSink writes.
     */
    val MEMORY_TYPES: List<class_4140<*>> by lazy {
        listOf(
            class_4140.field_18446,
            class_4140.field_18442,
            class_4140.field_30243,
            class_4140.field_19293,
            class_4140.field_22355,
            class_4140.field_18445,
            BreezeBackportMemoryModuleTypes.BREEZE_JUMP_COOLDOWN,
            BreezeBackportMemoryModuleTypes.BREEZE_JUMP_INHALING,
            BreezeBackportMemoryModuleTypes.BREEZE_SHOOT,
            BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_CHARGING,
            BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_RECOVERING,
            BreezeBackportMemoryModuleTypes.BREEZE_SHOOT_COOLDOWN,
            BreezeBackportMemoryModuleTypes.BREEZE_JUMP_TARGET,
            BreezeBackportMemoryModuleTypes.BREEZE_LEAVING_WATER,
            class_4140.field_18451,
            class_4140.field_18452,
            class_4140.field_18449,
        )
    }

    /**
     * Pairs a priority number with a behavior in the shape that method_18881 and method_24529
     * take. Both lists number their rows from 0 upward, in order.
     */
    private fun prioritize(prio: Int, task: class_7893<in Breeze>): Pair<Int, class_7893<in Breeze>> = Pair.of(prio, task)

    /**
     * All three activities are added first, so field_18594 (core) and field_22396 (fight), which
     * the calls below name, are already on the brain when those calls run. Returns the same brain
     * instance it was given.
     */
    fun makeBrain(breeze: Breeze, brain: class_4095<Breeze>): class_4095<*> {
        initCoreActivity(brain)
        initIdleActivity(brain)
        initFightActivity(breeze, brain)
        brain.method_18890(setOf(class_4168.field_18594))
        brain.method_18897(class_4168.field_22396)
        brain.method_24536()
        return brain
    }

    private fun initCoreActivity(brain: class_4095<Breeze>) {
        // Unlike idle and fight, which rank each behavior, the core activity gives both of its
        // behaviors the single priority 0.
        brain.method_18882(class_4168.field_18594, 0, ImmutableList.of(
            class_4125(0.8f),
            class_4110(45, 90)
        ))
    }

    private fun initIdleActivity(brain: class_4095<Breeze>) {

        // Reads field_30243, which BreezeAttackEntitySensor sets to the nearest acceptable entity
        // or clears.
        val nearestAttackable = Function<Breeze, Optional<out class_1309>> {
            it.method_18868().method_18904(class_4140.field_30243)
        }
        // A second target source, ranked after the sensor result, that takes whatever hurtBy holds
        // on the breeze.
        val hurtBy = Function<Breeze, Optional<out class_1309>> { it.hurtBy }

        // Pairs class_4101(20, 100) with 1 and the stroll at 0.6 with 2, inside one class_4118
        // that takes the last idle slot.
        val idleOrStroll: class_4118<Breeze> = class_4118(ImmutableList.of(
            Pair.of(class_4101(20, 100), 1),
            Pair.of(class_4818.method_47014(0.6f), 2)))

        brain.method_18881(class_4168.field_18595, ImmutableList.of(
            prioritize(0, class_4824.method_47119(nearestAttackable)),
            prioritize(1, class_4824.method_47119(hurtBy)),
            prioritize(2, SlideToTargetSink(20, 40)),
            prioritize(3, idleOrStroll)
        ))
    }

    private fun initFightActivity(breeze: Breeze, brain: class_4095<Breeze>) {

        // Negates the same method_36982 check the sensor uses to accept a target, so a target the
        // sensor would skip counts as invalid here.
        val targetInvalid = Predicate<class_1309> { !class_4148.method_36982(breeze, it) }

        // The behaviors are listed with the invalid-target check at 0, shooting at 1 and sliding
        // at 4. The set pairs field_22355 with field_18456 and field_18445 with field_18457 as
        // this activity's memory conditions.
        brain.method_24529(class_4168.field_22396, ImmutableList.of(
            prioritize(0, class_4828.method_47138<Breeze>(targetInvalid)),
            prioritize(1, BreezeShoot()),
            prioritize(2, BreezeLongJump()),
            prioritize(3, BreezeShootWhenStuck()),
            prioritize(4, BreezeSlide()),
        ), ImmutableSet.of(
            Pair.of(class_4140.field_22355, class_4141.field_18456),
            Pair.of(class_4140.field_18445, class_4141.field_18457),
        ))
    }

    fun updateActivity(breeze: Breeze) {
        // Puts field_22396 (fight) ahead of field_18595 (idle) in the list passed to method_24531.
        breeze.method_18868().method_24531(ImmutableList.of(class_4168.field_22396, class_4168.field_18595))
    }

    class SlideToTargetSink(minDuration: Int, maxDuration: Int) : class_4112(minDuration, maxDuration) {

        /**
         * Runs the inherited logic first, then plays BREEZE_SLIDE at volume and pitch 1.0 and
         * marks the breeze SLIDING. Because of the cast, any mob that is not a Breeze fails here.
         */
        override fun method_18920(level: class_3218, mob: class_1308, time: Long) {
            super.method_18920(level, mob, time)
            mob.method_5783(BreezeBackportSoundEvents.BREEZE_SLIDE, 1.0F, 1.0F)
            (mob as Breeze).breezeState = BreezeState.SLIDING
        }

        override fun method_18926(level: class_3218, mob: class_1308, time: Long) {
            super.method_18926(level, mob, time)
            val breeze = mob as Breeze
            breeze.breezeState = BreezeState.IDLE
            // When method_18896 reports field_22355 at stop time, stores BREEZE_SHOOT as the
            // shared unit value, with 60L as the last argument.
            if (breeze.method_18868().method_18896(class_4140.field_22355))
                breeze.method_18868().method_24525(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT, UNIT, 60L)
        }
    }
}
