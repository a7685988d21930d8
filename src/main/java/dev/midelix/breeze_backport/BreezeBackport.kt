/*
 * Holds the mod's namespace, builds identifiers in it, and on initialization only sets up the
 * registries.
 */
package dev.midelix.breeze_backport

import dev.midelix.breeze_backport.registry.BreezeBackportRegistries
import dev.midelix.fragmentum.Fragmentum
import net.minecraft.class_2960

object BreezeBackport {

    const val ID = "breeze_backport"

    fun id(path: String): class_2960 = Fragmentum.id(ID, path)

    fun onInitialize() {
        BreezeBackportRegistries.init()
    }

}
