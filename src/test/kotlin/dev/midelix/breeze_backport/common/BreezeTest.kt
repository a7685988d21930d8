/*
 * Drives the breeze through its brain on stubbed game classes. arena lays a 41 by 41 floor at y -1
 * and places a player at x 0.5 and a chosen z. It then gets exactly one Breeze by using the spawn
 * egg on the floor block at the origin. Tests set memories through fight, which ends with
 * BreezeAi.updateActivity, and tick the whole level with tickUntil until a state, an entity or a
 * recorded sound appears.
 */
package dev.midelix.breeze_backport.common

import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.common.entity.Breeze
import dev.midelix.breeze_backport.common.entity.BreezeState
import dev.midelix.breeze_backport.common.entity.BreezeWindCharge
import dev.midelix.breeze_backport.common.entity.ai.BreezeAi
import dev.midelix.breeze_backport.registry.BreezeBackportEntityTypes
import dev.midelix.breeze_backport.registry.BreezeBackportItems
import dev.midelix.breeze_backport.registry.BreezeBackportMemoryModuleTypes
import dev.midelix.breeze_backport.registry.BreezeBackportSoundEvents
import dev.midelix.fragmentum.api.registry.FragmentumRegistry
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class BreezeTest {
    companion object {
        /**
         * Order matters here: registerAll only resolves the entries the registrars hold when it
         * runs, so the mod's initialisation goes first.
         */
        @JvmStatic @BeforeAll fun start() {
            BreezeBackport.onInitialize()
            FragmentumRegistry.registerAll()
        }

        /**
         * single() throws unless the egg left exactly one Breeze in the level, so every test built
         * on this helper also checks that the egg spawns one.
         */
        fun arena(playerZ: Double): Triple<class_3218, class_1657, Breeze> {
            val level = class_3218()
            for (x in -20..20) for (z in -20..20) level.method_8501(class_2338(x, -1, z), class_2246.field_10340.method_9564())
            val player = class_1657(level).apply { method_5814(0.5, 0.0, playerZ); level.method_8649(this) }
            player.method_6122(class_1268.field_5808, class_1799(BreezeBackportItems.BREEZE_SPAWN_EGG.get()))
            BreezeBackportItems.BREEZE_SPAWN_EGG.get().method_7884(class_1838(player, class_1268.field_5808, class_2338(0, -1, 0)))
            return Triple(level, player, level.entities.filterIsInstance<Breeze>().single())
        }

        /**
         * Writes the player into the same memory the first test expects the breeze to fill by
         * itself, so later tests need not wait for sensing. With shoot it also sets BREEZE_SHOOT,
         * and updateActivity runs last so it sees both memories.
         */
        fun fight(player: class_1657, breeze: Breeze, shoot: Boolean = false) {
            breeze.method_18868().method_18878(class_4140.field_22355, player)
            if (shoot) breeze.method_18868().method_18878(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT, class_3902.field_17274)
            BreezeAi.updateActivity(breeze)
        }

        /**
         * done is checked before each tick, so a condition that is already true costs no tick. It
         * is not checked after the last tick: with limit 5 the fifth tick's result is never looked
         * at and the call throws.
         */
        fun tickUntil(level: class_3218, limit: Int = 400, done: () -> Boolean) {
            repeat(limit) { if (done()) return; level.method_18765 { true } }
            error("Not reached in $limit ticks")
        }
    }

    @Test fun `a breeze from the spawn egg senses a survival player and targets it`() {
        val (level, player, breeze) = arena(6.0)
        val brain = breeze.method_18868()
        level.method_18765 { true }
        assertEquals(player, brain.method_18904(class_4140.field_30243).orElse(null))
        tickUntil(level, 5) { brain.method_18896(class_4140.field_22355) }
        assertEquals(player, brain.method_18904(class_4140.field_22355).get())
    }

    @Test fun `state changes start the matching animation and a slide ends with the slide back`() {
        val breeze = arena(6.0).third
        breeze.breezeState = BreezeState.SLIDING
        assertTrue(breeze.slide.method_41327())
        breeze.breezeState = BreezeState.SHOOTING
        assertTrue(breeze.shoot.method_41327())
        assertFalse(breeze.slide.method_41327())
        assertTrue(breeze.slideBack.method_41327())
        breeze.breezeState = BreezeState.IDLE
        assertFalse(breeze.shoot.method_41327() || breeze.slideBack.method_41327())
    }

    @Test fun `with BREEZE_SHOOT set the breeze charges and fires at its target`() {
        val (level, player, breeze) = arena(8.5)
        fight(player, breeze, true)
        tickUntil(level) { breeze.breezeState == BreezeState.SHOOTING }
        // The clock is read on the first tick that shows SHOOTING, so the check below demands at
        // least 15 ticks of charging before the charge exists.
        val start = level.method_8510()
        tickUntil(level) { level.entities.any { it is BreezeWindCharge } }
        val charge = level.entities.filterIsInstance<BreezeWindCharge>().single()
        assertTrue(level.method_8510() - start >= 15)
        assertEquals(breeze, charge.method_24921())
        // A normalised velocity whose z part is above 0.9 means the charge flies mostly toward +z,
        // where the player stands at z 8.5.
        assertTrue(charge.method_18798().method_1029().field_1350 > 0.9)
        assertTrue(level.sounds.map { it.first }.containsAll(listOf(BreezeBackportSoundEvents.BREEZE_CHARGE, BreezeBackportSoundEvents.BREEZE_SHOOT)))
    }

    @Test fun `a far target makes the breeze inhale, leap beside it and land`() {
        val (level, player, breeze) = arena(12.5)
        fight(player, breeze)
        tickUntil(level) { breeze.breezeState == BreezeState.LONG_JUMPING }
        assertTrue(level.sounds.any { it.first == BreezeBackportSoundEvents.BREEZE_INHALE })
        tickUntil(level) { level.sounds.any { it.first == BreezeBackportSoundEvents.BREEZE_LAND } }
        assertTrue(breeze.method_5739(player) < 4.5)
        assertTrue(breeze.method_18868().method_18896(BreezeBackportMemoryModuleTypes.BREEZE_JUMP_COOLDOWN))
    }

    @Test fun `a breeze in water shoots instead of only leaping`() {
        val (level, player, breeze) = arena(10.5)
        // Fills x and z from -2 to 2 at y 0, around the origin where the egg was used, with the
        // block the test name calls water.
        for (x in -2..2) for (z in -2..2) level.method_8501(class_2338(x, 0, z), class_2246.field_10382.method_9564())
        fight(player, breeze)
        tickUntil(level) { breeze.breezeState == BreezeState.LONG_JUMPING }
        assertTrue(breeze.method_18868().method_18896(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT))
        tickUntil(level) { level.entities.any { it is BreezeWindCharge } }
    }

    @Test fun `a target too close makes the breeze slide away and then shoot`() {
        val (level, player, breeze) = arena(2.5)
        fight(player, breeze)
        tickUntil(level) { breeze.breezeState == BreezeState.SLIDING }
        assertTrue(level.sounds.any { it.first == BreezeBackportSoundEvents.BREEZE_SLIDE })
        tickUntil(level) { breeze.breezeState == BreezeState.IDLE }
        assertTrue(breeze.method_5739(player) > 4)
        assertTrue(breeze.method_18868().method_18896(BreezeBackportMemoryModuleTypes.BREEZE_SHOOT))
    }

    @Test fun `the breeze turns back projectiles other than wind charges unhurt`() {
        val (level, _, breeze) = arena(6.0)
        // The projectile reuses the wind charge's entity type but is not a wind charge class, so
        // the test pins that sharing the type alone does not spare it from being turned back.
        val arrow = object : class_1676(BreezeBackportEntityTypes.WIND_CHARGE.get(), level) {}
        arrow.method_18799(class_243(0.0, 0.0, 1.0))
        // Hurting must report false and reverse the velocity exactly, so 1.0 on z becomes -1.0,
        // while health stays at 30.
        assertFalse(breeze.method_5643(class_1282(arrow, null), 2f))
        assertEquals(-1.0, arrow.method_18798().field_1350)
        assertEquals(30f, breeze.method_6032())
        assertTrue(level.sounds.any { it.first == BreezeBackportSoundEvents.BREEZE_DEFLECT })
    }
}
