/*
 * Emits GUST particles around its own position in bursts of three, spaced by a tick delay, and
 * then ends itself once its counter equals its lifetime. Each method_3070 call emits a burst only
 * on counter values divisible by tickDelayInBetween + 1, then advances the counter and checks it.
 * The two providers fix the parameters: the large one uses spread 3.0, lifetime 7 and delay 0, and
 * the small one uses spread 1.0, lifetime 3 and delay 2.
 */
package dev.midelix.breeze_backport.client.particle

import dev.midelix.breeze_backport.registry.BreezeBackportParticleTypes
import net.minecraft.class_2400
import net.minecraft.class_3998
import net.minecraft.class_638
import net.minecraft.class_703
import net.minecraft.class_707

class GustSeedParticle(
    level: class_638,
    x: Double,
    y: Double,
    z: Double,
    private val spread: Double,
    lifetime: Int,
    private val tickDelayInBetween: Int
) : class_3998(level, x, y, z, 0.0, 0.0, 0.0) {

    init {
        field_3847 = lifetime
    }

    override fun method_3070() {
        // With a delay of 2 the modulus is 3, so the small seed emits at counters 0 and 3; with a
        // delay of 0 it emits at every counter value.
        if (field_3866 % (tickDelayInBetween + 1) == 0) repeat(3) {
            // Two draws from the same source are subtracted, so the offset has zero mean and falls
            // on both sides of the origin coordinate, scaled by spread.
            val x = field_3874 + (field_3840.method_43058() - field_3840.method_43058()) * spread
            val y = field_3854 + (field_3840.method_43058() - field_3840.method_43058()) * spread
            val z = field_3871 + (field_3840.method_43058() - field_3840.method_43058()) * spread
            // The first velocity argument carries progress as a fraction field_3866 / field_3847,
            // which runs 0/7, 1/7 … 7/7 for the large seed.
            field_3851.method_8406(BreezeBackportParticleTypes.GUST.get(), x, y, z, (field_3866.toFloat() / field_3847).toDouble(), 0.0, 0.0)
        }
        // The test is equality rather than >=, so the counter matches field_3847 on exactly one
        // call, and that call still emits its burst before method_3085.
        if (field_3866++ == field_3847) method_3085()
    }

    companion object {

        fun largeProvider(): class_707<class_2400> = Provider(3.0, 7, 0)
        fun smallProvider(): class_707<class_2400> = Provider(1.0, 3, 2)
    }

    private class Provider(
        private val spread: Double,
        private val lifetime: Int,
        private val tickDelayInBetween: Int
    ) : class_707<class_2400> {

        override fun method_3090(
            type: class_2400,
            level: class_638,
            x: Double, y: Double, z: Double,
            xSpeed: Double, ySpeed: Double, zSpeed: Double
        ): class_703 = GustSeedParticle(level, x, y, z, spread, lifetime, tickDelayInBetween)
    }
}
