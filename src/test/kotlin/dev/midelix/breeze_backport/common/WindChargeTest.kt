/*
 * Tests the wind charge item, the projectile, the dispenser behaviour and WindBurst.explode,
 * sharing BreezeTest's one-time setup and its arena and tickUntil helpers. Thrown charges go
 * through throwCharge, which sets the player's pitch, fills the main hand and calls the item's use
 * method. The dispenser, deflection and burst tests build a bare level with no breeze instead.
 */
package dev.midelix.breeze_backport.common

import dev.midelix.breeze_backport.common.BreezeTest.Companion.arena
import dev.midelix.breeze_backport.common.BreezeTest.Companion.tickUntil
import dev.midelix.breeze_backport.common.entity.WindBurst
import dev.midelix.breeze_backport.common.entity.WindCharge
import dev.midelix.breeze_backport.registry.BreezeBackportItems
import dev.midelix.breeze_backport.registry.BreezeBackportSoundEvents
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class WindChargeTest {
    companion object {
        @JvmStatic @BeforeAll fun start() = BreezeTest.start()
    }

    private fun throwCharge(level: class_3218, player: class_1657, pitch: Float) {
        player.method_36457(pitch)
        player.method_6122(class_1268.field_5808, class_1799(BreezeBackportItems.WIND_CHARGE.get()))
        player.method_5998(class_1268.field_5808).method_7909().method_7836(level, player, class_1268.field_5808)
    }

    @Test fun `a thrown charge opens the wooden door it hits and is gone`() {
        val (level, player, breeze) = arena(0.5)
        // The arena's breeze is removed, leaving only the door and the player near the throw.
        breeze.method_31472()
        val door = class_2246.field_10149.method_9564()
        level.method_8501(class_2338(0, 0, 3), door)
        // The upper half goes at y 1 with field_10946 set. Both halves must read field_10945 true
        // once the charge is gone.
        level.method_8501(class_2338(0, 1, 3), door.method_11657(class_2323.field_10946, class_2756.field_12609))
        throwCharge(level, player, 15f)
        assertTrue(player.method_5998(class_1268.field_5808).method_7960())
        assertTrue(player.method_7357().method_7904(BreezeBackportItems.WIND_CHARGE.get()))
        tickUntil(level, 20) { level.entities.none { it is WindCharge } }
        assertTrue((0..1).all { level.method_8320(class_2338(0, it, 3)).method_11654(class_2323.field_10945) })
        assertTrue(level.sounds.any { it.first == BreezeBackportSoundEvents.WIND_CHARGE_BURST })
    }

    @Test fun `a charge hurts the mob it hits and pushes it away`() {
        val (level, player, breeze) = arena(-3.5)
        throwCharge(level, player, 0f)
        tickUntil(level, 20) { level.entities.none { it is WindCharge } }
        // From z -3.5 the player throws level at pitch 0. The breeze's health must end at 29, and
        // its z speed must end above 0.3, away from the thrower.
        assertEquals(29f, breeze.method_6032())
        assertTrue(breeze.method_18798().field_1350 > 0.3)
    }

    @Test fun `a dispenser facing east shoots one charge east from the block beside it`() {
        val level = class_3218()
        val pos = class_2338(0, 0, 0)
        level.method_8501(pos, class_2246.field_10200.method_9564().method_11657(class_2315.field_10918, class_2350.field_11034))
        val stack = class_1799(BreezeBackportItems.WIND_CHARGE.get(), 2)
        (class_2246.field_10200 as class_2315).method_10011(stack).method_6857(class_2342(level, pos), stack)
        val charge = level.entities.filterIsInstance<WindCharge>().single()
        // x 1.5 is the centre of the block east of the dispenser at the origin (0 + 1 + 0.5). Of
        // the two charges in the stack one is used, leaving 1.
        assertEquals(1.5, charge.method_23317())
        assertTrue(charge.method_18798().field_1352 > 0.7)
        assertEquals(1, stack.method_7947())
        assertEquals(BreezeBackportSoundEvents.WIND_CHARGE_THROW, level.sounds.single().first)
    }

    @Test fun `a charge is deflected along the attacker's look only after its grace ticks`() {
        val level = class_3218()
        val player = class_1657(level).apply { method_36456(90f) }
        val charge = WindCharge(level, 0.0, 10.0, 0.0, class_243(0.0, 0.0, 1.0))
        level.method_8649(charge)
        val hit = level.method_48963().method_48802(player)
        // The first hit falls inside the grace ticks the test name refers to and is refused. After
        // five level ticks the same source is accepted and the player becomes the owner.
        assertFalse(charge.method_5643(hit, 1f))
        repeat(5) { level.method_18765 { true } }
        assertTrue(charge.method_5643(hit, 1f))
        assertEquals(player, charge.method_24921())
        // With yaw 90 the charge must leave along -x. An x velocity below -0.99 leaves almost
        // nothing for the other axes.
        assertTrue(charge.method_18798().field_1352 < -0.99)
    }

    @Test fun `a burst toggles the blocks around it and spares flying creative players`() {
        val level = class_3218()
        val blocks = listOf(class_2246.field_10137, class_2246.field_10188, class_2246.field_10057, class_2246.field_10363, class_2246.field_27099)
        // Five blocks stand in a row at z 1, with x from -2 to 2. Only the fifth gets field_12548
        // set true, and the burst must turn it false.
        blocks.forEachIndexed { i, block -> level.method_8501(class_2338(i - 2, 0, 1), block.method_9564().let {
            if (block == class_2246.field_27099) it.method_11657(class_2741.field_12548, true) else it }) }
        val walker = class_1657(level).apply { method_5814(0.0, 0.0, -1.0); level.method_8649(this) }
        val flyer = class_1657(level).apply { method_5814(0.0, 0.0, -1.0); method_31549().field_7477 = true; method_31549().field_7479 = true; level.method_8649(this) }
        WindBurst.explode(level, null, class_243(0.5, 0.5, 0.5), 3f, 1f, BreezeBackportSoundEvents.BREEZE_WIND_BURST)
        val states = (0..4).map { level.method_8320(class_2338(it - 2, 0, 1)) }
        assertEquals(listOf(true, true), states.take(2).map { it.method_11654(class_2741.field_12537) })
        assertEquals(listOf(true, true), states.slice(2..3).map { it.method_11654(class_2741.field_12484) })
        assertFalse(states[4].method_11654(class_2741.field_12548))
        // The walker is pushed toward -z, away from the burst centre. The flyer, with both ability
        // flags set, keeps exactly class_243.field_1353.
        assertTrue(walker.method_18798().field_1350 < 0)
        assertEquals(class_243.field_1353, flyer.method_18798())
        assertTrue(level.particles.isNotEmpty())
    }
}
