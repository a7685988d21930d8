/*
 * Renders any AbstractWindCharge subtype with ModelWindCharge and the wind_charge texture,
 * scrolled through a breezeWind render type whose offset grows with age. Each frame it runs the
 * skip check, computes the offset, feeds age to method_2819, and draws the model. Only after that
 * does it call super. A charge that fails the near-camera check on its first two ticks gets no
 * draw at all for that frame.
 */
package dev.midelix.breeze_backport.client.renderer

import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.client.BreezeBackportRenderTypes
import dev.midelix.breeze_backport.client.model.ModelWindCharge
import dev.midelix.breeze_backport.common.entity.AbstractWindCharge
import net.minecraft.class_2960
import net.minecraft.class_3532
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_5617
import net.minecraft.class_897

class WindChargeRenderer<T : AbstractWindCharge>(
    context: class_5617.class_5618,
) : class_897<T>(context) {

    private val model = ModelWindCharge(context.method_32167(ModelWindCharge.MAIN_LAYER))

    override fun method_3936(
        entity: T,
        entityYaw: Float,
        partialTick: Float,
        poseStack: class_4587,
        bufferSource: class_4597,
        packedLight: Int
    ) {

        // Skip a freshly spawned charge while it is still right at the camera
        if (entity.field_6012 < 2 && field_4676.field_4686.method_19331().method_5858(entity) < MIN_CAMERA_DISTANCE_SQUARED)
            // Returning here also skips super.method_3936, so nothing from the base runs for that
            // frame.
            return

        val age = entity.field_6012 + partialTick
        // At 0.03f per tick, age 50 gives a raw offset of 1.5, which wraps to 0.5. This scrolls
        // faster than the breeze wind layer and repeats about every 33.3 ticks.
        val offset = xOffset(age) % 1f
        val renderType = BreezeBackportRenderTypes.breezeWind(TEXTURE_LOCATION, offset, 0f)
        val consumer = bufferSource.getBuffer(renderType)
        // Limb and head arguments are zero, so age is the only input to method_2819 here.
        model.method_2819(entity, 0f, 0f, age, 0f, 0f)
        model.method_2828(poseStack, consumer, packedLight, class_4608.field_21444, 1f, 1f, 1f, 1f)
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight)
    }

    private fun xOffset(tickCount: Float) = tickCount * 0.03f

    override fun method_3931(entity: T) = TEXTURE_LOCATION

    private companion object {
        /**
         * Computed once from 3.5f and compared directly against method_5858's result in
         * method_3936.
         */
        val MIN_CAMERA_DISTANCE_SQUARED = class_3532.method_27285(3.5f).toDouble()
        val TEXTURE_LOCATION: class_2960 = BreezeBackport.id("textures/entity/wind_charge.png")
    }
}
