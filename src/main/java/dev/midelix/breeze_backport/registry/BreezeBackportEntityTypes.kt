/*
 * Declares the Breeze and its two wind charge projectiles as deferred entity types in the
 * class_7924.field_41266 registry through the shared registrar. Each builder is created lazily
 * inside the registrar lambda and finished with its full id string. init links the Breeze's
 * attribute factory to its type.
 */
package dev.midelix.breeze_backport.registry

import dev.midelix.ancient_remnants.registry.AncientRemnantsRegistries
import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.common.entity.Breeze
import dev.midelix.breeze_backport.common.entity.BreezeWindCharge
import dev.midelix.breeze_backport.common.entity.WindCharge
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1311
import net.minecraft.class_7924

internal object BreezeBackportEntityTypes {

    val BREEZE = register("breeze") {
        class_1299.class_1300.method_5903(::Breeze, class_1311.field_6302)
            .method_17687(0.6f, 1.77f).method_27299(10)
    }

    /**
     * Both charge types share one category, the 0.3125 by 0.3125 arguments and the values 4 and
     * 10, and differ only in constructor. The Breeze uses category field_6302 with 0.6 and 1.77.
     */
    val BREEZE_WIND_CHARGE = register("breeze_wind_charge") {
        class_1299.class_1300.method_5903(::BreezeWindCharge, class_1311.field_17715)
            .method_17687(0.3125f, 0.3125f).method_27299(4).method_27300(10)
    }

    val WIND_CHARGE = register("wind_charge") {
        class_1299.class_1300.method_5903(::WindCharge, class_1311.field_17715)
            .method_17687(0.3125f, 0.3125f).method_27299(4).method_27300(10)
    }

    internal fun init() {
        AncientRemnantsRegistries.REGISTRAR.registerAttributes(BREEZE, Breeze.Companion::createAttributes)
    }

    /**
     * BreezeBackport.id(name) is built twice, once as the registry key and once as the string
     * given to method_5905, so both always carry the same name. The result is then cast to
     * class_1299<T>.
     */
    private fun <T: class_1297> register(
        name: String,
        supplier: () -> class_1299.class_1300<T>,
    ) = AncientRemnantsRegistries.REGISTRAR.register(
        class_7924.field_41266, BreezeBackport.id(name)
    ) { supplier().method_5905(BreezeBackport.id(name).toString()) }.`as`<class_1299<T>>()
}
