/*
 * Builds a named "breeze_wind" render type from a texture location and a u/v offset, drawn with
 * the shader held in breezeWindShader, which must be assigned before the type is rendered.
 */
package dev.midelix.breeze_backport.client

import net.minecraft.class_1921
import net.minecraft.class_290
import net.minecraft.class_293
import net.minecraft.class_2960
import net.minecraft.class_4668
import net.minecraft.class_5944

object BreezeBackportRenderTypes {

    /**
     * The supplier reads breezeWindShader lazily, so it can be assigned after this object
     * initializes; an earlier read throws UninitializedPropertyAccessException.
     */
    private val BREEZE_WIND_SHADER = class_4668.class_5942 { breezeWindShader }
    lateinit var breezeWindShader: class_5944

    /**
     * Each call builds a new type, passing u and v to the offset state.
     */
    fun breezeWind(location: class_2960, u: Float, v: Float): class_1921 {
        return class_1921.method_24049(
            "breeze_wind",
            class_290.field_1580,
            class_293.class_5596.field_27382,
            1536,
            false,
            true,
            class_1921.class_4688.method_23598()
                .method_34578(BREEZE_WIND_SHADER)
                .method_34577(class_4668.class_4683(location, false, false))
                .method_23614(class_4668.class_4682(u, v))
                .method_23615(class_4668.field_21370)
                .method_23603(class_4668.field_21345)
                .method_23608(class_4668.field_21383)
                .method_23611(class_4668.field_21386)
                .method_23617(false),
        )
    }
}
