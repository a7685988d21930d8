/*
 * Renders Breeze with a ModelBreeze baked from MAIN_LAYER, passing 0.5f to class_927, and attaches
 * the wind and eyes layers in init. Part visibility is controlled entirely through enable. The
 * main pass shows head and rods, BreezeEyesLayer shows head and eyes on the same model, and
 * BreezeWindLayer shows wind on its own model instance, so each pass must call enable before it
 * draws.
 */
package dev.midelix.breeze_backport.client.renderer

import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.client.model.ModelBreeze
import dev.midelix.breeze_backport.common.entity.Breeze
import net.minecraft.class_2960
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_5617
import net.minecraft.class_630
import net.minecraft.class_927

class BreezeRenderer(
    context: class_5617.class_5618
) : class_927<Breeze, ModelBreeze>(
    context,
    ModelBreeze(context.method_32167(ModelBreeze.MAIN_LAYER)),
    0.5f
) {

    init {
        method_4046(BreezeWindLayer(context, this))
        method_4046(BreezeEyesLayer(this))
    }

    override fun method_4072(
        entity: Breeze,
        entityYaw: Float,
        partialTicks: Float,
        poseStack: class_4587,
        buffer: class_4597,
        packedLight: Int
    ) {
        // Flags left by the previous frame's eyes layer stay on the shared model, so they are
        // reset here before super draws.
        enable(field_4737, field_4737.head, field_4737.rods)
        super.method_4072(entity, entityYaw, partialTicks, poseStack, buffer, packedLight)
    }

    override fun method_3931(entity: Breeze): class_2960 =
        TEXTURE_LOCATION

    companion object {
        private val TEXTURE_LOCATION =
            BreezeBackport.id("textures/entity/breeze.png")

        /**
         * Clears field_3665 on head, eyes, rods and wind, then sets it only on the given parts. A
         * part passed twice is simply set twice. The same model is returned so a draw call can be
         * chained.
         */
        fun enable(model: ModelBreeze, vararg parts: class_630): ModelBreeze {
            model.head.field_3665 = false
            model.eyes.field_3665 = false
            model.rods.field_3665 = false
            model.wind.field_3665 = false
            for (part in parts) part.field_3665 = true
            return model
        }
    }
}
