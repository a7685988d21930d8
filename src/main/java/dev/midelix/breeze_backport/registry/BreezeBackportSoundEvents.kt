/*
 * Declares the mod's sound events and registers each through the shared registrar as this object
 * initializes, which init() forces. Unlike the particle types, every field holds the event itself
 * rather than a Deferred handle.
 */
package dev.midelix.breeze_backport.registry

import dev.midelix.ancient_remnants.registry.AncientRemnantsRegistries
import dev.midelix.breeze_backport.BreezeBackport
import net.minecraft.class_3414
import net.minecraft.class_7924

object BreezeBackportSoundEvents {

    val WIND_CHARGE_BURST = register("entity.wind_charge.wind_burst")
    val WIND_CHARGE_THROW = register("entity.wind_charge.throw")

    val BREEZE_WIND_BURST = register("entity.breeze.wind_burst")
    val BREEZE_WHIRL = register("entity.breeze.whirl")
    val BREEZE_DEFLECT = register("entity.breeze.deflect")

    val BREEZE_DEATH = register("entity.breeze.death")
    val BREEZE_HURT = register("entity.breeze.hurt")
    val BREEZE_IDLE_AIR = register("entity.breeze.idle_air")
    val BREEZE_IDLE_GROUND = register("entity.breeze.idle_ground")
    val BREEZE_LAND = register("entity.breeze.land")
    val BREEZE_SLIDE = register("entity.breeze.slide")
    val BREEZE_INHALE = register("entity.breeze.inhale")
    val BREEZE_SHOOT = register("entity.breeze.shoot")
    val BREEZE_CHARGE = register("entity.breeze.charge")
    val BREEZE_JUMP = register("entity.breeze.jump")

    private fun register(name: String): class_3414 {
        // The same name, such as entity.breeze.jump, goes through BreezeBackport.id both to build
        // the event and to key its registration, so the two always match.
        val soundEvent = class_3414.method_47908(BreezeBackport.id(name))
        AncientRemnantsRegistries.REGISTRAR.register(class_7924.field_41225, BreezeBackport.id(name)) { soundEvent }
        return soundEvent
    }

    /**
     * Its only effect is to initialize this object, which runs every register call above.
     */
    internal fun init() = Unit

}
