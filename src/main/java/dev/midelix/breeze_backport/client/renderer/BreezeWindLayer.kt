/*
 * Draws only the wind part of a separate ModelBreeze baked from WIND_LAYER, with a breeze_wind
 * texture offset that grows with entity age. Each frame it computes the offset, builds a render
 * type from it, feeds the entity's animation inputs to method_2819 on its own model, and enables
 * just the wind part before drawing.
 */
package dev.midelix.breeze_backport.client.renderer

import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.client.BreezeBackportRenderTypes
import dev.midelix.breeze_backport.client.model.ModelBreeze
import dev.midelix.breeze_backport.common.entity.Breeze
import net.minecraft.class_2960
import net.minecraft.class_3883
import net.minecraft.class_3887
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_5617

class BreezeWindLayer(
    context: class_5617.class_5618,
    renderer: class_3883<Breeze, ModelBreeze>,
) : class_3887<Breeze, ModelBreeze>(renderer) {

    private val model = ModelBreeze(context.method_32167(ModelBreeze.WIND_LAYER))

    override fun method_4199(
        poseStack: class_4587,
        bufferSource: class_4597,
        packedLight: Int,
        entity: Breeze,
        limbSwing: Float,
        limbSwingAmount: Float,
        partialTick: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float
    ) {
        val age = entity.field_6012 + partialTick
        // At 0.02f per tick, age 75 gives a raw offset of 1.5, which % 1f wraps to 0.5. The offset
        // stays in [0, 1) and repeats every 50 ticks.
        val offset = xOffset(age) % 1f
        val renderType = BreezeBackportRenderTypes.breezeWind(TEXTURE_LOCATION, offset, 0f)
        val consumer = bufferSource.getBuffer(renderType)
        model.method_2819(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch)
        // Only this layer's own model is toggled, so the flags on the parent's shared model are
        // not touched here.
        BreezeRenderer.enable(model, model.wind)
            .method_2828(poseStack, consumer, packedLight, class_4608.field_21444, 1f, 1f, 1f, 1f)
    }

    private fun xOffset(tickCount: Float) = tickCount * 0.02f

    private companion object {
        val TEXTURE_LOCATION: class_2960 =
            BreezeBackport.id("textures/entity/breeze_wind.png")
    }
}
