/*
 * Registers eight class_4140 memory types under breeze-prefixed names. Unlike the item and entity
 * registrations, each type is built eagerly and the registrar lambda just returns that same
 * instance. The fields therefore hold the objects directly rather than deferred handles.
 */
package dev.midelix.breeze_backport.registry

import com.mojang.serialization.Codec
import dev.midelix.ancient_remnants.registry.AncientRemnantsRegistries
import dev.midelix.breeze_backport.BreezeBackport
import net.minecraft.class_2338
import net.minecraft.class_3902
import net.minecraft.class_4140
import net.minecraft.class_7924
import java.util.Optional

object BreezeBackportMemoryModuleTypes {

    /**
     * Seven entries use Codec.unit, which encodes no data and always decodes to
     * class_3902.field_17274, so their value carries nothing beyond being present.
     */
    val BREEZE_JUMP_COOLDOWN = register("breeze_jump_cooldown", Codec.unit(class_3902.field_17274))
    val BREEZE_SHOOT = register("breeze_shoot", Codec.unit(class_3902.field_17274))
    val BREEZE_SHOOT_CHARGING = register("breeze_shoot_charging", Codec.unit(class_3902.field_17274))
    val BREEZE_SHOOT_RECOVERING = register("breeze_shoot_recovering", Codec.unit(class_3902.field_17274))
    val BREEZE_SHOOT_COOLDOWN = register("breeze_shoot_cooldown", Codec.unit(class_3902.field_17274))
    val BREEZE_JUMP_INHALING = register("breeze_jump_inhaling", Codec.unit(class_3902.field_17274))
    /**
     * This is the only entry carrying data, encoded through class_2338.field_25064.
     */
    val BREEZE_JUMP_TARGET = register("breeze_jump_target", class_2338.field_25064)
    val BREEZE_LEAVING_WATER = register("breeze_leaving_water", Codec.unit(class_3902.field_17274))

    internal fun init() {}

    /**
     * The codec is wrapped in Optional.of, so every type made here has one.
     */
    private fun <T> register(name: String, codec: Codec<T>): class_4140<T> {
        val type = class_4140<T>(Optional.of(codec))
        AncientRemnantsRegistries.REGISTRAR.register(
            class_7924.field_41206, BreezeBackport.id(name)) { type }
        return type
    }
}
