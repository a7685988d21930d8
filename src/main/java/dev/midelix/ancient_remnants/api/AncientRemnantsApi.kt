package dev.midelix.ancient_remnants.api

import dev.midelix.ancient_remnants.registry.AncientRemnantsItems
import dev.midelix.ancient_remnants.registry.AncientRemnantsRegistries
import net.minecraft.class_1799
import net.minecraft.class_2499
import net.minecraft.class_2519
import net.minecraft.class_7225

object AncientRemnantsApi {

    /**
     * The tag key naming the research a scrap holds, or the list of research ids a codex holds.
     */
    const val RESEARCH_TAG = "research"

    /**
     * A Monolith Codex holding the id of every research entry in [holders].
     */
    fun createCompleteCodex(holders: class_7225.class_7874): class_1799 =
        class_1799(AncientRemnantsItems.MONOLITH_CODEX.get()).also { stack ->
            val ids = class_2499()
            researchIds(holders).forEach { ids.add(class_2519.method_23256(it)) }
            stack.method_7948().method_10566(RESEARCH_TAG, ids)
        }

    /**
     * One research scrap per research entry in [holders], each naming its research.
     */
    fun createAllResearchScraps(holders: class_7225.class_7874): List<class_1799> =
        researchIds(holders).map { id ->
            class_1799(AncientRemnantsItems.RESEARCH_SCRAP.get()).also { it.method_7948().method_10582(RESEARCH_TAG, id) }
        }

    private fun researchIds(holders: class_7225.class_7874): List<String> =
        holders.method_46762(AncientRemnantsRegistries.RESEARCH).method_46754().map { it.method_29177().toString() }.toList()
}
