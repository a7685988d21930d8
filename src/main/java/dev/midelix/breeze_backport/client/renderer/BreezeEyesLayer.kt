/*
 * Adds a render layer that draws the head and eyes of the parent renderer's shared ModelBreeze a
 * second time, using the breeze_eyes texture through a render type from class_1921.method_42600.
 * Before drawing, it calls BreezeRenderer.enable to switch every other part off. BreezeRenderer's
 * init adds it after BreezeWindLayer.
 */
package dev.midelix.breeze_backport.client.renderer

import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.client.model.ModelBreeze
import dev.midelix.breeze_backport.common.entity.Breeze
import net.minecraft.class_1921
import net.minecraft.class_2960
import net.minecraft.class_3883
import net.minecraft.class_3887
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608

class BreezeEyesLayer(
    renderer: class_3883<Breeze, ModelBreeze>,
) : class_3887<Breeze, ModelBreeze>(renderer) {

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
        val consumer = bufferSource.getBuffer(BREEZE_EYES)
        // enable changes field_3665 on the model shared with BreezeRenderer, leaving only head and
        // eyes set. BreezeRenderer.method_4072 resets those flags before its own next draw.
        BreezeRenderer.enable(method_17165(), method_17165().head, method_17165().eyes)
            .method_2828(poseStack, consumer, packedLight, class_4608.field_21444, 1f, 1f, 1f, 1f)
    }

    private companion object {
        val TEXTURE_LOCATION: class_2960 =
            BreezeBackport.id("textures/entity/breeze_eyes.png")
        val BREEZE_EYES: class_1921 =
            class_1921.method_42600(TEXTURE_LOCATION)
    }
}
