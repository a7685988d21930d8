package dev.midelix.ancient_remnants.registry

import com.mojang.serialization.Codec
import dev.midelix.ancient_remnants.AncientRemnants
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
     * data/<namespace>/ancient_remnants/research/; the mod ships none. An entry's id is all that is
     * read, so any JSON body (`{}` at its plainest) decodes to Unit.
     */
    val RESEARCH: class_5321<class_2378<Unit>> = class_5321.method_29180(AncientRemnants.id("research"))

    internal fun init() {
        REGISTRAR.registerDataRegistry(RESEARCH, Codec.unit(Unit))
        AncientRemnantsItems.init()
    }

}
