/*
 * Picks a walk target once, in method_18920, for an IDLE breeze standing on the ground and out of
 * water; the spot lies on the line from the target through the breeze.
 */
package dev.midelix.breeze_backport.common.entity.ai

import dev.midelix.breeze_backport.common.entity.Breeze
import dev.midelix.breeze_backport.common.entity.BreezeState
import dev.midelix.breeze_backport.registry.BreezeBackportMemoryModuleTypes

import net.minecraft.class_3218
import net.minecraft.class_4097
import net.minecraft.class_4140
import net.minecraft.class_4141
import net.minecraft.class_4142

/**
 * Sets a walk target that keeps the breeze at a middle distance: away from a target that is too
 * close, toward one that is farther.
 */
class BreezeSlide : class_4097<Breeze>(memoryConditions(
    class_4140.field_22355 to class_4141.field_18456,
    class_4140.field_18445 to class_4141.field_18457,
    BreezeBackportMemoryModuleTypes.BREEZE_JUMP_COOLDOWN to class_4141.field_18457,
    BreezeBackportMemoryModuleTypes.BREEZE_SHOOT to class_4141.field_18457,
)) {

    override fun method_18919(level: class_3218, breeze: Breeze) =
        breeze.method_24828() && !breeze.method_5799() && breeze.breezeState == BreezeState.IDLE

    override fun method_18920(level: class_3218, breeze: Breeze, time: Long) {
        // With no target, nothing is set and no walk target is given.
        val target = breeze.method_18868().method_18904(class_4140.field_22355).orElse(null) ?: return
        val away = breeze.method_19538().method_1020(target.method_19538())
        // Under 4 blocks it moves 5 further away, e.g. from 2 away it ends 7 from the target;
        // otherwise it heads for the point 8 from the target on the same side, e.g. from 12 away
        // it closes in to 8.
        val spot = if (away.method_1033() < INNER_CIRCLE) breeze.method_19538().method_1019(away.method_1029().method_1021(SLIDE_AWAY))
        else target.method_19538().method_1019(away.method_1029().method_1021(MIDDLE_CIRCLE))
        breeze.method_18868().method_18878(class_4140.field_18445, class_4142(spot, SPEED, 1))
    }

    private companion object {
        const val INNER_CIRCLE = 4.0
        const val MIDDLE_CIRCLE = 8.0
        const val SLIDE_AWAY = 5.0
        const val SPEED = 0.6f
    }
}
