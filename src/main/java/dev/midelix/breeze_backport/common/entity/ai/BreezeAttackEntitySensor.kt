/*
 * Finds the closest entity around the breeze that passes field_6156 and method_36982, and stores
 * it in field_30243. When none qualifies, it clears that memory instead. BreezeAi reads this
 * memory to choose an idle target.
 */
package dev.midelix.breeze_backport.common.entity.ai

import com.google.common.collect.ImmutableSet

import dev.midelix.breeze_backport.common.entity.Breeze

import net.minecraft.class_1301
import net.minecraft.class_1309
import net.minecraft.class_3218
import net.minecraft.class_4140
import net.minecraft.class_4148

class BreezeAttackEntitySensor : class_4148<Breeze>() {

    override fun method_19099(): Set<class_4140<*>> = ImmutableSet.of(class_4140.field_30243)

    override fun method_19101(level: class_3218, breeze: Breeze) {
        val radius = breeze.method_5829().method_1014(RADIUS.toDouble())
        // Candidates are sorted in ascending order by method_5858 before the checks, and the first
        // one to pass is kept. With values 4, 9 and 16, where the entity at 4 fails field_6156,
        // the entity at 9 is stored.
        val nearest = level.method_8390(class_1309::class.java, radius) {
            it != breeze && it.method_5805()
        }.sortedWith { a, b ->
            compareValues(breeze.method_5858(a), breeze.method_5858(b))
        }.firstOrNull { entity ->
            class_1301.field_6156.test(entity) && class_4148.method_36982(breeze, entity)
        }
        // Clearing when nothing matches stops an old target from staying in memory.
        if (nearest != null) {
            breeze.method_18868().method_18878(class_4140.field_30243, nearest)
        } else {
            breeze.method_18868().method_18875(class_4140.field_30243)
        }
    }

    companion object {

        const val RADIUS = 24
    }
}
