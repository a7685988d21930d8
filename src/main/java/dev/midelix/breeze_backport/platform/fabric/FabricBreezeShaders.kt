/*
 * Registers the rendertype_breeze_wind core shader with vertex format class_290.field_1580
 * whenever Fabric's core shader callback fires, and keeps the loaded program in
 * BreezeBackportRenderTypes.breezeWindShader.
 */
package dev.midelix.breeze_backport.platform.fabric

import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.client.BreezeBackportRenderTypes
import net.fabricmc.fabric.api.client.rendering.v1.CoreShaderRegistrationCallback
import net.minecraft.class_290

object FabricBreezeShaders {

    fun onInitializeClient() {
        CoreShaderRegistrationCallback.EVENT.register { context ->
            context.register(
                BreezeBackport.id("rendertype_breeze_wind"),
                class_290.field_1580
            ) {
                // Assigned only in this load callback, so the field keeps its earlier value until
                // the callback runs.
                BreezeBackportRenderTypes.breezeWindShader = it
            }
        }
    }
}
