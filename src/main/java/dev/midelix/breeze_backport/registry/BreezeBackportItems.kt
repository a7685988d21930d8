/*
 * Registers the wind charge item and the Breeze spawn egg as deferred items. Each factory receives
 * a fresh class_1792.class_1793 when the registrar runs it.
 */
package dev.midelix.breeze_backport.registry

import dev.midelix.ancient_remnants.registry.AncientRemnantsRegistries
import dev.midelix.breeze_backport.BreezeBackport
import dev.midelix.breeze_backport.common.item.WindChargeDispenseBehavior
import dev.midelix.breeze_backport.common.item.WindChargeItem
import dev.midelix.fragmentum.api.registry.Deferred
import net.minecraft.class_1299
import net.minecraft.class_1308
import net.minecraft.class_1792
import net.minecraft.class_1826
import net.minecraft.class_2315
import net.minecraft.class_7924

internal object BreezeBackportItems {

    /**
     * The dispenser behaviour is bound inside the factory, so it is attached only once the
     * registrar actually builds the item.
     */
    val WIND_CHARGE = register("wind_charge") { WindChargeItem(it).also { item -> class_2315.method_10009(item, WindChargeDispenseBehavior) } }

    val BREEZE_SPAWN_EGG = register("breeze_spawn_egg") {
        // spawnEgg calls get() on BREEZE at once, so the entity type must already be registered
        // when this factory runs.
        spawnEgg(BreezeBackportEntityTypes.BREEZE, 0xAF94DF, 0x9166DF, it)
    }

    /**
     * Has no body. Calling it touches the object, whose initialisation runs the register calls
     * above.
     */
    internal fun init() {}

    private fun register(
        name: String,
        function: (class_1792.class_1793) -> class_1792,
    ) = AncientRemnantsRegistries.REGISTRAR.register(
        class_7924.field_41197, BreezeBackport.id(name)
    ) { function(class_1792.class_1793()) }

    private fun spawnEgg(
        entity: Deferred<out class_1299<out class_1308>>,
        backgroundColor: Int,
        highlightColor: Int,
        properties: class_1792.class_1793,
    ) = class_1826(entity.get(), backgroundColor, highlightColor, properties)
}
