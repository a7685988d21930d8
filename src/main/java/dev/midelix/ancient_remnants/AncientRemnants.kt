package dev.midelix.ancient_remnants

import dev.midelix.ancient_remnants.registry.AncientRemnantsRegistries
import dev.midelix.fragmentum.Fragmentum
import net.minecraft.class_2960

object AncientRemnants {

    const val ID = "ancient_remnants"

    /**
     * Builds a resource identifier under this mod's ID namespace, e.g. id("research") for
     * "ancient_remnants:research".
     */
    fun id(path: String): class_2960 = Fragmentum.id(ID, path)

    fun onInitialize() {
        AncientRemnantsRegistries.init()
    }

}
