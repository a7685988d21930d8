/*
 * Client-side setup that links the mod's entities and particles to their visuals through one
 * registrar. Model layers are registered first, followed by one renderer per entity type and then
 * one factory per particle type.
 */
package dev.midelix.breeze_backport

import dev.midelix.breeze_backport.client.model.ModelBreeze
import dev.midelix.breeze_backport.client.model.ModelWindCharge
import dev.midelix.breeze_backport.client.particle.GustParticle
import dev.midelix.breeze_backport.client.particle.GustSeedParticle
import dev.midelix.breeze_backport.client.particle.VoidParticle
import dev.midelix.breeze_backport.client.renderer.BreezeRenderer
import dev.midelix.breeze_backport.client.renderer.WindChargeRenderer
import dev.midelix.breeze_backport.registry.BreezeBackportEntityTypes
import dev.midelix.breeze_backport.registry.BreezeBackportParticleTypes
import dev.midelix.fragmentum.api.client.FragmentumClientRegistry

object BreezeBackportClient {

    fun onInitializeClient() {
        FragmentumClientRegistry.registrar("ancient_remnants").apply {
            registerModelLayer(ModelBreeze.MAIN_LAYER, ModelBreeze::createMainLayer)
            registerModelLayer(ModelBreeze.WIND_LAYER, ModelBreeze::createWindLayer)
            registerModelLayer(ModelWindCharge.MAIN_LAYER, ModelWindCharge::createMainLayer)

            registerEntityRenderer(BreezeBackportEntityTypes.BREEZE, ::BreezeRenderer)
            registerEntityRenderer(BreezeBackportEntityTypes.WIND_CHARGE, ::WindChargeRenderer)
            // The Breeze's wind charge gets no renderer of its own and is drawn by the same
            // WindChargeRenderer as the plain wind charge.
            registerEntityRenderer(BreezeBackportEntityTypes.BREEZE_WIND_CHARGE, ::WindChargeRenderer)

            // The two gust types pass provider functions to the textured registration. The emitter
            // and void types below instead pass factories already built by calling their provider
            // methods.
            registerTexturedParticleRenderer(BreezeBackportParticleTypes.GUST.`as`(), GustParticle.Companion::provider)
            registerTexturedParticleRenderer(BreezeBackportParticleTypes.SMALL_GUST.`as`(), GustParticle.Companion::smallProvider)
            registerParticleRenderer(BreezeBackportParticleTypes.GUST_EMITTER_LARGE.`as`(), GustSeedParticle.largeProvider())
            registerParticleRenderer(BreezeBackportParticleTypes.GUST_EMITTER_SMALL.`as`(), GustSeedParticle.smallProvider())
            registerParticleRenderer(BreezeBackportParticleTypes.VOID.`as`(), VoidParticle.provider())
        }
    }

}
