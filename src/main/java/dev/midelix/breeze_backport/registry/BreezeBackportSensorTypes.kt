/*
 * Declares the breeze sensor type and registers it through the shared registrar. Calling init()
 * forces this object, and so the registration, to initialize.
 */
package dev.midelix.breeze_backport.registry

import dev.midelix.ancient_remnants.registry.AncientRemnantsRegistries
import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.common.entity.ai.BreezeAttackEntitySensor
import net.minecraft.class_4148
import net.minecraft.class_4149
import net.minecraft.class_7924

object BreezeBackportSensorTypes {

    val BREEZE_ATTACK_ENTITY = register("breeze_attack_entity") { BreezeAttackEntitySensor() }

    private fun <T : class_4148<*>> register(name: String, supplier: () -> T): class_4149<T> {
        // Created eagerly, so the field holds the very instance the registrar's lambda hands back
        // rather than a Deferred.
        val type = class_4149(supplier)
        AncientRemnantsRegistries.REGISTRAR.register(class_7924.field_41221, BreezeBackport.id(name)) { type }
        return type
    }

    internal fun init() = Unit

}
