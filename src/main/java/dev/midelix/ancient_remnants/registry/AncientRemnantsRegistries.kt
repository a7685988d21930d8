package dev.midelix.ancient_remnants.registry

import dev.midelix.ancient_remnants.AncientRemnants
import dev.midelix.ancient_remnants.api.Research
import dev.midelix.fragmentum.api.registry.FragmentumRegistry
import net.minecraft.class_2378
import net.minecraft.class_5321

object AncientRemnantsRegistries {

    /**
     * The one registrar of the jar: breeze_backport registers through it too.
     */
    val REGISTRAR = FragmentumRegistry.registrar(AncientRemnants.ID)

    /**
     * Research entries come from data packs, one JSON file per entry under
     * data/<namespace>/ancient_remnants/research/; the mod ships none.
     */
    val RESEARCH: class_5321<class_2378<Research>> = class_5321.method_29180(AncientRemnants.id("research"))

    internal fun init() {
        REGISTRAR.registerDataRegistry(RESEARCH, Research.CODEC)
        AncientRemnantsItems.init()
    }

}
