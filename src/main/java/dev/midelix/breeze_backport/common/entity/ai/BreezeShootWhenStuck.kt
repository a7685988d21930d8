package dev.midelix.breeze_backport.common.entity.ai

import dev.midelix.breeze_backport.common.entity.Breeze
import dev.midelix.breeze_backport.registry.BreezeBackportMemoryModuleTypes

import net.minecraft.class_3218
import net.minecraft.class_4097
import net.minecraft.class_4140
import net.minecraft.class_4141

/**
 * A breeze that picked a jump but is riding something or in water can neither slide nor leap
 * cleanly, so it shoots instead.
 */
class BreezeShootWhenStuck : class_4097<Breeze>(memoryConditions(
    class_4140.field_22355 to class_4141.field_18456,
    BreezeBackportMemoryModuleTypes.BREEZE_JUMP_INHALING to class_4141.field_18457,
    BreezeBackportMemoryModuleTypes.BREEZE_JUMP_TARGET to class_4141.field_18456,
    class_4140.field_18445 to class_4141.field_18457,
    BreezeBackportMemoryModuleTypes.BREEZE_SHOOT to class_4141.field_18457,
)) {

    override fun method_18919(level: class_3218, breeze: Breeze) = breeze.method_5765() || breeze.method_5799()

    override fun method_18920(level: class_3218, breeze: Breeze, time: Long) {
        breeze.method_18868().method_24525(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT, UNIT, SHOOT_TICKS)
    }

    private companion object {
        const val SHOOT_TICKS = 60L
    }
}
