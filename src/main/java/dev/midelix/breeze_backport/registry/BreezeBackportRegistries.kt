/*
 * Calls each registry object's init() in this order, so every one of their registrations has run
 * once this returns.
 */
package dev.midelix.breeze_backport.registry

object BreezeBackportRegistries {

    internal fun init() {
        BreezeBackportSoundEvents.init()
        BreezeBackportSensorTypes.init()
        BreezeBackportMemoryModuleTypes.init()
        BreezeBackportParticleTypes.init()
        BreezeBackportItems.init()
        BreezeBackportEntityTypes.init()
    }

}
