/*
 * Declares the mod's particle types as Deferred handles from the shared AncientRemnantsRegistries
 * registrar. The registerSimple calls run when this object initializes, which init() triggers.
 */
package dev.midelix.breeze_backport.registry

import dev.midelix.ancient_remnants.registry.AncientRemnantsRegistries
import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.fragmentum.api.registry.Deferred
import net.minecraft.class_2400
import net.minecraft.class_7924

object BreezeBackportParticleTypes {

    val VOID = registerSimple("void", false)

    val GUST = registerSimple("gust", true)
    val SMALL_GUST = registerSimple("small_gust", false)
    val GUST_EMITTER_LARGE = registerSimple("gust_emitter_large", true)
    val GUST_EMITTER_SMALL = registerSimple("gust_emitter_small", true)

    /**
     * Each class_2400 is built inside the registrar's lambda with overrideLimiter as its argument,
     * so gust gets true and small_gust gets false.
     */
    private fun registerSimple(name: String, overrideLimiter: Boolean): Deferred<class_2400> {
        return AncientRemnantsRegistries.REGISTRAR.register(class_7924.field_41210, BreezeBackport.id(name)) {
            class_2400(overrideLimiter)
        }.`as`()
    }

    internal fun init() = Unit

}
