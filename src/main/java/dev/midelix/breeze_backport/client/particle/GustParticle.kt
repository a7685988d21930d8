/*
 * Builds an object at x, y, z whose method_3070 applies its sprite set again on each call until a
 * counter reaches a limit chosen at construction, and then calls method_3085. The two companion
 * factories return class_707 providers that ignore the type and speed arguments. Both providers
 * share the same sprite set and lifetime rule; the small one differs only by calling
 * method_3087(0.15f) on each new instance.
 */
package dev.midelix.breeze_backport.client.particle

import net.minecraft.class_2400
import net.minecraft.class_3999
import net.minecraft.class_4002
import net.minecraft.class_4003
import net.minecraft.class_638
import net.minecraft.class_703
import net.minecraft.class_707
import net.minecraft.class_765

class GustParticle(
    level: class_638,
    x: Double,
    y: Double,
    z: Double,
    private val sprites: class_4002
) : class_4003(level, x, y, z) {

    init {
        method_18142(sprites)
        // The limit is 12 plus field_3840.method_43048(4), fixed once here; method_3070 compares
        // field_3866 against it.
        field_3847 = 12 + field_3840.method_43048(4)
        field_17867 = 1.0f
        method_3080(1.0f, 1.0f)
    }

    override fun method_18122(): class_3999 = class_3999.field_17830
    // Full brightness
    protected override fun method_3068(partialTick: Float) = class_765.field_32767
    override fun method_3070() {
        // Post-increment means the check sees the old counter: with a limit of 12, counter values
        // 0 through 11 take the else branch and the value 12 triggers method_3085.
        if (field_3866++ >= field_3847) method_3085()
        else method_18142(sprites)
    }

    companion object {

        fun provider(sprites: class_4002): class_707<class_2400> = Provider(sprites)

        fun smallProvider(sprites: class_4002): class_707<class_2400> = SmallProvider(sprites)
    }

    private class Provider(
        private val sprites: class_4002
    ) : class_707<class_2400> {

        override fun method_3090(
            type: class_2400,
            level: class_638,
            x: Double, y: Double, z: Double,
            xSpeed: Double, ySpeed: Double, zSpeed: Double
        ): class_703 = GustParticle(level, x, y, z, sprites)
    }

    private class SmallProvider(
        private val sprites: class_4002
    ) : class_707<class_2400> {

        override fun method_3090(
            type: class_2400,
            level: class_638,
            x: Double, y: Double, z: Double,
            xSpeed: Double, ySpeed: Double, zSpeed: Double
        ): class_703 = GustParticle(level, x, y, z, sprites).apply { method_3087(0.15f) }
    }
}
