/*
 * Builds a breeze model as a tree of named boxes and animates it on every frame. createBodyLayer
 * lays out a single tree: a body holding a head, eyes and three rods, next to a stacked wind_body
 * column. createMainLayer and createWindLayer bake that same tree at two texture sizes. The
 * constructor looks parts up by the same strings, so renaming a part in createBodyLayer also
 * breaks those lookups. method_2819 first resets every part, then writes sway, head bob and rod
 * spin, and finally applies four entity animation states on top.
 */
package dev.midelix.breeze_backport.client.model

import dev.midelix.ancient_remnants.AncientRemnants
import dev.midelix.breeze_backport.client.BreezeAnimation
import dev.midelix.breeze_backport.common.entity.Breeze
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

class ModelBreeze(private val rootPart: class_630) : class_5597<Breeze>(class_1921::method_23580) {

    /**
     * The lookups follow the nesting built in createBodyLayer: body is fetched twice, and wind_top
     * is reachable only through wind_bottom and then wind_mid.
     */
    val wind: class_630 = rootPart.method_32086("wind_body")
    val head: class_630 = rootPart.method_32086("body").method_32086("head")
    val eyes: class_630 = head.method_32086("eyes")
    val rods: class_630 = rootPart.method_32086("body").method_32086("rods")
    private val windBottom: class_630 = wind.method_32086("wind_bottom")
    private val windMid: class_630 = windBottom.method_32086("wind_mid")
    private val windTop: class_630 = windMid.method_32086("wind_top")

    override fun method_32008(): class_630 {
        return rootPart
    }

    override fun method_2819(
        entity: Breeze,
        limbSwing: Float,
        limbSwingAmount: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float
    ) {
        // Every part from method_32088 gets method_41923 before any field is written, so all the
        // assignments below must stay after this line.
        this.method_32008().method_32088().forEach { it.method_41923() }
        // Wind layers sway in circles around their pivots, each at its own speed
        val rad = ageInTicks * class_3532.field_29844 * -0.1f
        // Amplitudes per layer: top uses 0.6 on both axes, mid uses 0.4 and 0.8, so its path is
        // stretched, and bottom uses -0.25, which runs opposite in sign. Because the three parts
        // are nested, each child's offset adds to its parent's.
        this.windTop.field_3657 = class_3532.method_15362(rad) * 1f * WIND_TOP_SPEED
        this.windTop.field_3655 = class_3532.method_15374(rad) * 1f * WIND_TOP_SPEED
        this.windMid.field_3657 = class_3532.method_15374(rad) * 0.5f * WIND_MIDDLE_SPEED
        this.windMid.field_3655 = class_3532.method_15362(rad) * WIND_MIDDLE_SPEED
        this.windBottom.field_3657 = class_3532.method_15362(rad) * -0.25f * WIND_BOTTOM_SPEED
        this.windBottom.field_3655 = class_3532.method_15374(rad) * -0.25f * WIND_BOTTOM_SPEED
        // The 4f matches the head's pivot height of 4.0 in createBodyLayer. If method_15362 stays
        // within -1 to 1, the head moves between 3.75 and 4.25.
        this.head.field_3656 = 4f + class_3532.method_15362(rad) / 4f
        // Grows by π/10 per tick with no wrap, so the rods gain 2π every 20 ticks, running
        // opposite in sign to rad.
        this.rods.field_3675 = ageInTicks * class_3532.field_29844 * 0.1f
        // These four calls run after the procedural values and in this fixed order, so each state
        // is applied on top of what came before it.
        this.method_43781(entity.shoot, BreezeAnimation.SHOOT, ageInTicks)
        this.method_43781(entity.slide, BreezeAnimation.SLIDE, ageInTicks)
        this.method_43781(entity.slideBack, BreezeAnimation.SLIDE_BACK, ageInTicks)
        this.method_43781(entity.longJump, BreezeAnimation.JUMP, ageInTicks)
    }

    companion object {

        val MAIN_LAYER = class_5601(AncientRemnants.id("breeze"), "main")
        val WIND_LAYER = class_5601(AncientRemnants.id("breeze"), "wind")

        private const val WIND_TOP_SPEED = 0.6F
        private const val WIND_MIDDLE_SPEED = 0.8F
        private const val WIND_BOTTOM_SPEED = 1.0F

        /**
         * Both layers use the full tree, body and wind alike. Wind offsets such as 105, 57 or 74,
         * 28 exceed 32, while the body's stay below 32.
         */
        fun createMainLayer(): class_5607 {
            return this.createBodyLayer(32, 32)
        }

        fun createWindLayer(): class_5607 {
            return this.createBodyLayer(128, 128)
        }

        private fun createBodyLayer(width: Int, height: Int): class_5607 {
            val meshdefinition = class_5609()
            val partdefinition = meshdefinition.method_32111()
            val none = class_5605(0.0F)
            val body = partdefinition.method_32117(
                "body",
                class_5606.method_32108(),
                class_5603.method_32090(0.0F, 0.0F, 0.0F)
            )
            val upperRods = body.method_32117(
                "rods", class_5606.method_32108(),
                class_5603.method_32090(0.0F, 8.0F, 0.0F)
            )
            // A nested function returns a new builder on each call, so every rod gets its own box
            // list.
            fun rod(): class_5606 { return class_5606.method_32108()
                .method_32101(0, 17).method_32098(-1.0f, 0.0f, -3.0f, 2f, 8f, 2f, none) }
            // The three rods sit on a circle of radius 3 at 120° spacing. 2.5981 is 3·sin 60° and
            // 1.5 is 3·cos 60°, while ±1.0472 is ±π/3 and 3.1416 is π.
            upperRods.method_32117(
                "rod_1", rod(),
                class_5603.method_32091(2.5981f, -3.0f, 1.5f, -2.7489f, -1.0472f, 3.1416f)
            )
            upperRods.method_32117(
                "rod_2", rod(),
                class_5603.method_32091(-2.5981f, -3.0f, 1.5f, -2.7489f, 1.0472f, 3.1416f)
            )
            // This rod's tilt of 0.3927 is π/8, and the other two use -2.7489, which is -7π/8.
            upperRods.method_32117(
                "rod_3", rod(),
                class_5603.method_32091(0f, -3.0f, -3.0f, 0.3927f, 0f, 0f)
            )
            fun head(): class_5606 { return class_5606.method_32108()
                .method_32101(4, 24).method_32098(-5.0F, -5.0F, -4.2F, 10.0F, 3.0F, 4.0F, none)
                .method_32101(0, 0).method_32098(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, none) }
            val head = body.method_32117(
                "head", head(),
                class_5603.method_32090(0.0F, 4.0F, 0.0F)
            )
            // eyes reuses the identical head boxes at a zero offset, so it overlaps the head
            // exactly.
            head.method_32117("eyes", head(), class_5603.method_32090(0.0F, 0.0F, 0.0F))
            val windBody = partdefinition.method_32117("wind_body", class_5606.method_32108(),
                class_5603.method_32090(0.0F, 0.0F, 0.0F))
            // The column stacks upward. The bottom pivot sits at 24 with boxes from -7 to 0,
            // spanning 17 to 24. The mid pivot lands at 17 and spans 11 to 17, and the top pivot
            // at 11 spans 3 to 11.
            val windbottom = windBody.method_32117("wind_bottom", class_5606.method_32108().method_32101(
                1, 83
            ).method_32098(-2.5F, -7.0F, -2.5F, 5.0F, 7.0F, 5.0F, none), class_5603.method_32090(0.0F, 24.0F, 0.0F))
            val windmid = windbottom.method_32117(
                "wind_mid",
                class_5606.method_32108()
                    .method_32101(74, 28)
                    .method_32098(-6.0F, -6.0F, -6.0F, 12.0F, 6.0F, 12.0F, none)
                    .method_32101(78, 32)
                    .method_32098(-4.0F, -6.0F, -4.0F, 8.0F, 6.0F, 8.0F, none)
                    .method_32101(49, 71).method_32098(-2.5F, -6.0F, -2.5F, 5.0F, 6.0F, 5.0F, none),
                class_5603.method_32090(0.0F, -7.0F, 0.0F)
            )
            windmid.method_32117(
                "wind_top", class_5606.method_32108().method_32101(
                    0, 0
                ).method_32098(-9.0F, -8.0F, -9.0F, 18.0F, 8.0F, 18.0F, none).method_32101(6, 6).method_32098(
                    -6.0F, -8.0F, -6.0F, 12.0F, 8.0F, 12.0F, none
                ).method_32101(105, 57).method_32098(-2.5F, -8.0F, -2.5F, 5.0F, 8.0F, 5.0F, none), class_5603.method_32090(
                    0.0F, -6.0F, 0.0F
                )
            )
            // width and height are the only inputs that differ between the two layers.
            return class_5607.method_32110(meshdefinition, width, height)
        }
    }
}
