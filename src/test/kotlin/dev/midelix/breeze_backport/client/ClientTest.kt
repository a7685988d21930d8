/*
 * Renders a breeze and ticks gust particles against client registries set up once in start. start
 * initialises breeze_backport, registers everything, runs its client set-up and installs a shader
 * into BreezeBackportRenderTypes, so the wind layer's shader can be checked by identity.
 */
package dev.midelix.breeze_backport.client

import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.BreezeBackportClient
import dev.midelix.breeze_backport.client.renderer.BreezeRenderer
import dev.midelix.breeze_backport.registry.BreezeBackportEntityTypes
import dev.midelix.breeze_backport.registry.BreezeBackportParticleTypes
import dev.midelix.fragmentum.api.registry.FragmentumRegistry
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class ClientTest {
    companion object {
        private lateinit var shader: class_5944

        @JvmStatic @BeforeAll fun start() {
            BreezeBackport.onInitialize()
            FragmentumRegistry.registerAll()
            BreezeBackportClient.onInitializeClient()
            class_1144.reload()
            shader = class_5944(class_5912(), BreezeBackport.id("rendertype_breeze_wind"), class_290.field_1580)
            BreezeBackportRenderTypes.breezeWindShader = shader
        }
    }

    @Test fun `breeze draws its body, wind and eyes layers and animates`() {
        val level = class_638()
        val breeze = BreezeBackportEntityTypes.BREEZE.get().method_5883(level)!!
        val renderer = class_5619.method_32176(class_5617.class_5618(class_898()))[BreezeBackportEntityTypes.BREEZE.get()] as BreezeRenderer
        val model = renderer.field_4737
        // field_6012 is set to 10 so that starting shoot at tick 0 later puts the clip 10 ticks
        // in, which is 0.5 s at 20 ticks a second.
        breeze.field_6012 = 10
        val buffers = class_4597()
        renderer.method_3936(breeze, 0f, 0f, class_4587(), buffers, 0)
        val (body, wind, eyes) = buffers.buffers
        // The three layers arrive in order body, wind, eyes, each named by its texture's file
        // name.
        assertEquals(listOf("breeze", "breeze_wind", "breeze_eyes"), buffers.buffers.map { it.layer.texture!!.method_12832().removeSuffix(".png").substringAfterLast('/') })
        assertEquals(listOf("rod_1", "rod_2", "rod_3").map(model.rods::method_32086) + model.head, body.drawn)
        assertEquals(3, wind.drawn.size)
        assertSame(shader, wind.shader)
        assertEquals(listOf(model.head, model.eyes), eyes.drawn)
        assertEquals(0f, model.head.field_3655)

        // At 0.5 s, SHOOT's head keyframe is at z 2, which field_3655 shows after this render;
        // before shoot ran it was 0.
        breeze.shoot.method_41322(0)
        renderer.method_3936(breeze, 0f, 0f, class_4587(), class_4597(), 0)
        assertEquals(2f, model.head.field_3655)
    }

    @Test fun `large gust emitter emits three gusts a tick for its lifetime`() {
        val level = class_638()
        val emitter = class_702.method_3055(level, BreezeBackportParticleTypes.GUST_EMITTER_LARGE.get(), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)!!
        // Ticks until it dies; 24 gusts means 8 ticks at three a tick.
        while (emitter.method_3086()) emitter.method_3070()
        assertEquals(List(24) { BreezeBackportParticleTypes.GUST.get() }, level.particles.map { it.first })

        val gust = class_702.method_3055(level, BreezeBackportParticleTypes.GUST.get(), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)!!
        var ticks = 0
        // A lone gust's lifetime varies, so the count is checked as a range of 13 to 16 ticks.
        while (gust.method_3086()) { gust.method_3070(); ticks++ }
        assertTrue(ticks in 13..16)
    }
}
