/*
 * Models a wind charge as a bone holding an outer shell of two flat boxes and a small cubic core.
 * The shell and core spin in opposite directions as the entity ages. createMainLayer builds the
 * tree at 64 by 32. The constructor fetches bone, wind and wind_charge by those same names, and
 * method_32008 returns bone instead of the root passed in.
 */
package dev.midelix.breeze_backport.client.model

import dev.midelix.ancient_remnants.AncientRemnants
import dev.midelix.breeze_backport.common.entity.AbstractWindCharge
import net.minecraft.class_1921
import net.minecraft.class_3532
import net.minecraft.class_5597
import net.minecraft.class_5601
import net.minecraft.class_5603
import net.minecraft.class_5605
import net.minecraft.class_5606
import net.minecraft.class_5607
import net.minecraft.class_5609
import net.minecraft.class_5610
import net.minecraft.class_630

class ModelWindCharge(
    root: class_630
) : class_5597<AbstractWindCharge>(class_1921::method_23580) {

    private val bone: class_630 = root.method_32086("bone")
    private val wind: class_630 = bone.method_32086("wind")
    private val windCharge: class_630 = bone.method_32086("wind_charge")

    override fun method_32008(): class_630 {
        return bone
    }

    override fun method_2819(
        entity: AbstractWindCharge,
        limbSwing: Float,
        limbSwingAmount: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float
    ) {
        // Core and wind shell spin in opposite directions
        // Each part turns 16° per tick, so a full turn takes 22.5 ticks; at ageInTicks 10 the
        // value is 160°, about 2.793 radians.
        this.windCharge.field_3675 = -ageInTicks * ROTATION_SPEED * class_3532.field_29847
        this.wind.field_3675 = ageInTicks * ROTATION_SPEED * class_3532.field_29847
    }

    companion object {

        val MAIN_LAYER = class_5601(AncientRemnants.id("wind_charge"), "main")

        private const val ROTATION_SPEED = 16f

        fun createMainLayer(): class_5607 {
            val meshdefinition = class_5609()
            val partdefinition: class_5610 = meshdefinition.method_32111()
            val none = class_5605(0.0F)
            val bone = partdefinition.method_32117(
                "bone",
                class_5606.method_32108(),
                class_5603.method_32090(0.0F, 0.0F, 0.0F)
            )
            // The shell stacks an 8×2×8 box over a 6×4×6 box, both centered on the pivot, and is
            // rotated by -0.7854, which is -π/4.
            bone.method_32117(
                "wind", class_5606.method_32108().method_32101(
                    15,
                    20
                ).method_32098(-4.0F, -1.0F, -4.0F, 8.0F, 2.0F, 8.0F, none).method_32101(
                    0,
                    9
                ).method_32098(-3.0F, -2.0F, -3.0F, 6.0F, 4.0F, 6.0F, none), class_5603.method_32091(
                    0.0F,
                    0.0F, 0.0F,
                    0.0F,
                    -0.7854F,
                    0.0F
                )
            )
            // The core is a 4-unit cube centered on the pivot, sitting inside both shell boxes.
            bone.method_32117(
                "wind_charge", class_5606.method_32108().method_32101(
                    0,
                    0
                ).method_32098(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, none), class_5603.method_32090(
                    0.0F, 0.0F, 0.0F
                )
            )
            return class_5607.method_32110(meshdefinition, 64, 32)
        }
    }
}
