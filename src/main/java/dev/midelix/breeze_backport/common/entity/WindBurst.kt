/*
 * Applies a wind burst at a point, and only on a server level. explode runs its steps in a fixed
 * order: entity knockback, then block reactions, then one sound and one particle. knockback scales
 * each push by normalised distance and exposure. triggerBlocks walks a cube of positions, filters
 * it to a sphere, and hands each state to trigger, which picks at most one reaction per block
 * type.
 */
package dev.midelix.breeze_backport.common.entity

import dev.midelix.breeze_backport.registry.BreezeBackportParticleTypes

import kotlin.math.ceil
import kotlin.math.sqrt

import net.minecraft.class_1297
import net.minecraft.class_1541
import net.minecraft.class_1657
import net.minecraft.class_1927
import net.minecraft.class_1937
import net.minecraft.class_2269
import net.minecraft.class_2323
import net.minecraft.class_2338
import net.minecraft.class_2349
import net.minecraft.class_2401
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_2533
import net.minecraft.class_2680
import net.minecraft.class_2741
import net.minecraft.class_2756
import net.minecraft.class_3218
import net.minecraft.class_3414
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_3481
import net.minecraft.class_3612
import net.minecraft.class_5540

/**
 * Server-side wind burst: pushes nearby entities, toggles doors, trapdoors, gates, buttons and
 * levers, puts out candles, then plays sound and particles.
 */
object WindBurst {

    fun explode(
        level: class_1937,
        source: class_1297?,
        pos: class_243,
        radius: Float,
        knockbackMultiplier: Float,
        sound: class_3414,
    ) {
        // On any other level type the whole call does nothing, so client-side callers change no
        // entities or blocks.
        if (level !is class_3218) return
        knockback(level, source, pos, radius, knockbackMultiplier)
        triggerBlocks(level, pos, radius)
        level.method_45445(
            source,
            class_2338.method_49638(pos),
            sound,
            class_3419.field_15254,
            1f,
            level.field_9229.method_43385(1.0, 0.1).toFloat(),
        )
        // A radius of 2 or more selects the large emitter, so BreezeWindCharge's 3 gets large and
        // WindCharge's 1.2 gets small.
        level.method_14199(
            if (radius >= 2f) BreezeBackportParticleTypes.GUST_EMITTER_LARGE.get()
            else BreezeBackportParticleTypes.GUST_EMITTER_SMALL.get(),
            pos.field_1352, pos.field_1351, pos.field_1350,
            1, 0.0, 0.0, 0.0, 0.0,
        )
    }

    private fun knockback(level: class_3218, source: class_1297?, pos: class_243, radius: Float, knockbackMultiplier: Float) {
        val AABB = class_238(pos, pos).method_1014(radius * 2.0)
        val entities: List<class_1297> = level.method_8335(source, AABB)
        for (entity in entities) {
            if (entity.method_5659()) continue
            // Distance is divided by twice the radius, so 0 is the centre and 1 the edge of the
            // search box; with radius 3, an entity 3 blocks away gets 0.5.
            val dist = sqrt(entity.method_5707(pos)) / (radius * 2.0)
            if (dist > 1.0) continue
            var dx = entity.method_23317() - pos.field_1352
            // Entities of this one class measure the vertical offset from their base Y, and all
            // others from a different reference height.
            var dy = if (entity is class_1541) entity.method_23318() - pos.field_1351 else entity.method_23320() - pos.field_1351
            var dz = entity.method_23321() - pos.field_1350
            val len = sqrt(dx * dx + dy * dy + dz * dz)
            // An entity exactly at the centre has no direction, and normalising it would divide by
            // zero.
            if (len == 0.0) continue
            dx /= len
            dy /= len
            dz /= len
            // For WindCharge, dist 0.5, exposure 1 and multiplier 1.22 give a power of 0.61 along
            // the unit direction.
            val power = (1.0 - dist) * class_1927.method_17752(pos, entity) * knockbackMultiplier
            // Players matching either state check get no push, even though their power was already
            // computed.
            if (entity is class_1657 && (entity.method_7325() || entity.method_7337() && entity.method_31549().field_7479)) continue
            // The push is added to the current velocity, plus a flat 0.1 upward regardless of
            // direction.
            entity.method_18799(entity.method_18798().method_1031(dx * power, dy * power + 0.1, dz * power))
            entity.field_6037 = true
        }
    }

    private fun triggerBlocks(level: class_3218, pos: class_243, radius: Float) {
        // The cube reaches ceil(radius) each way: radius 1.2 gives r = 2, so 125 positions, and
        // only those within a squared distance of 1.44 pass the filter.
        val r = ceil(radius).toInt()
        val rSq = (radius * radius).toDouble()
        val center = class_2338.method_49638(pos)
        for (blockPos in class_2338.method_10097(center.method_10069(-r, -r, -r), center.method_10069(r, r, r))) {
            if (blockPos.method_10268(pos.field_1352, pos.field_1351, pos.field_1350) > rSq) continue
            trigger(level, blockPos.method_10062(), level.method_8320(blockPos))
        }
    }

    private fun trigger(level: class_3218, pos: class_2338, state: class_2680) {
        val block = state.method_26204()
        if (block is class_2323 && state.method_26164(class_3481.field_15494)) {
            // Only the lower half toggles the door
            if (state.method_11654(class_2323.field_10946) == class_2756.field_12607)  {
                block.method_10033(null, level, state, pos, !state.method_11654(class_2323.field_10945))
            }
        } else if (block is class_2533 && state.method_26164(class_3481.field_15491))  {
            val open = !state.method_11654(class_2533.field_11631)
            level.method_8652(pos, state.method_11657(class_2533.field_11631, open), 2)
            // A waterlogged trapdoor schedules a water tick at water's own rate, so the fluid is
            // updated after the change.
            if (state.method_11654(class_2533.field_11626)) {
                level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level))
            }
            val sound = if (open) class_3417.field_14932 else class_3417.field_15080
            playBlockSound(level, pos, sound)
        } else if (block is class_2349) {
            val open = !state.method_11654(class_2349.field_11026)
            level.method_8652(pos, state.method_11657(class_2349.field_11026, open), 10)
            val sound = if (open) class_3417.field_14766 else class_3417.field_14861
            playBlockSound(level, pos, sound)
        } else if (block is class_2269) {
            // A button is only pressed when it is not already powered.
            if (!state.method_11654(class_2741.field_12484)) {
                block.method_21845(state, level, pos)
            }
        } else if (block is class_2401) {
            // The lever call returns the new state, whose power picks the click pitch: 0.6 when
            // now on, 0.5 when off.
            val newState = block.method_21846(state, level, pos)
            val pitch = if (newState.method_11654(class_2741.field_12484)) 0.6f else 0.5f
            level.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3f, pitch)
        } else if (block is class_5540 && class_5540.method_35245(state)) {
            class_5540.method_31614(null, state, level, pos)
        }
    }

    private fun playBlockSound(level: class_3218, pos: class_2338, sound: class_3414) {
        // The pitch lies between 0.9 and 1.0 from one random float.
        level.method_8396(null, pos, sound, class_3419.field_15245, 1f, level.field_9229.method_43057() * 0.1f + 0.9f)
    }

}
