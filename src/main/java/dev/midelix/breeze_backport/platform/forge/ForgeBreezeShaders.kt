/*
 * Creates the breeze wind shader on the client: onInitializeClient subscribes onRegisterShaders to
 * the mod event bus, which builds the ShaderInstance from the event's resources and hands it to
 * BreezeBackportRenderTypes.
 */
package dev.midelix.breeze_backport.platform.forge

import com.mojang.blaze3d.vertex.DefaultVertexFormat

import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.client.BreezeBackportRenderTypes

import net.minecraft.client.renderer.ShaderInstance
import net.minecraftforge.client.event.RegisterShadersEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

internal object ForgeBreezeShaders {

    fun onInitializeClient() {
        FMLJavaModLoadingContext.get().modEventBus
            .addListener<RegisterShadersEvent>(this::onRegisterShaders)
    }

    fun onRegisterShaders(event: RegisterShadersEvent) {
        val shader = ShaderInstance(
            /*resourceProvider =*/ event.resourceProvider,
            /*name =*/ BreezeBackport.id("rendertype_breeze_wind"),
            /*vertexFormat =*/ DefaultVertexFormat.f_85812_
        )
        // The render-type field is assigned only inside the callback given to registerShader, not
        // straight after construction.
        event.registerShader(shader) {
            BreezeBackportRenderTypes.breezeWindShader = it
        }
    }
}
