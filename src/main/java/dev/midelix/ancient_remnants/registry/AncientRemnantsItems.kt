/*
 * Declares the codex and the scrap as plain items with default settings, each queued for
 * registration under this mod's namespace.
 */
package dev.midelix.ancient_remnants.registry

import dev.midelix.ancient_remnants.AncientRemnants
import net.minecraft.class_1792
import net.minecraft.class_7924

object AncientRemnantsItems {

    val MONOLITH_CODEX = register("monolith_codex")

    val RESEARCH_SCRAP = register("research_scrap")

    /**
     * Empty, but calling it loads this object, which queues both items.
     */
    internal fun init() {}

    private fun register(name: String) = AncientRemnantsRegistries.REGISTRAR.register(
        class_7924.field_41197, AncientRemnants.id(name)
    ) { class_1792(class_1792.class_1793()) }
}
