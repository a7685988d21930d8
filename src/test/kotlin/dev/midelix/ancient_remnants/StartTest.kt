/*
 * Starts the game through each loader's host and checks the tools tab: tools builds the tab from
 * the research data pack in the given folder and lists each stack as text. Forge reuses the shared
 * TestGame start; other loaders are started first and then TestGame too.
 */
package dev.midelix.ancient_remnants

import dev.midelix.TestGame
import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.DataPackRegistries
import net.minecraft.class_1761
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_7706
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class StartTest {
    private fun tools(loader: String, pack: Path? = null) = (if (loader == "forge") TestGame.start() else Main.start(loader).also { TestGame.start() })
        .tab(class_7706.field_41060, class_1761.class_8128(DataPackRegistries.load(pack))).map { it.toString() }

    @Test fun `forge tools tab holds the codex, a complete codex and a scrap per research`(@TempDir pack: Path) {
        // Two empty-bodied entries under namespace test give the research ids test:a and test:b.
        // After the plain codex, the complete codex lists both ids and each id gets its own scrap.
        val dir = Files.createDirectories(pack.resolve("data/test/ancient_remnants/research"))
        listOf("a", "b").forEach { Files.writeString(dir.resolve("$it.json"), "{}") }
        assertEquals(listOf("1 ancient_remnants:monolith_codex", "1 ancient_remnants:monolith_codex {research:[\"test:a\",\"test:b\"]}",
            "1 ancient_remnants:research_scrap {research:\"test:a\"}", "1 ancient_remnants:research_scrap {research:\"test:b\"}",
            "1 breeze_backport:wind_charge"), tools("forge", pack))
    }

    @Test fun `neoforge start with no research gives an empty codex and no scraps`() {
        assertEquals(listOf("1 ancient_remnants:monolith_codex", "1 ancient_remnants:monolith_codex {research:[]}"), tools("neoforge"))
    }

    /**
     * Under Fabric the tab is expected to hold the wind charge alone, with no codex or scraps.
     */
    @Test fun `fabric entry points add the wind charge to tools and utilities`() {
        assertEquals(listOf("1 breeze_backport:wind_charge"), tools("fabric"))
    }

    /**
     * The single Done button calls method_25419, which makes parent the current screen again.
     */
    @Test fun `forge config screen goes back to its parent on done`() {
        val parent = Screen(class_2561.method_43471("mods"))
        val screen = TestGame.start().configScreen!!(parent)
        class_310.method_1551().method_1507(screen)
        assertEquals("ancient_remnants.config.title", screen.method_25440().getString())
        screen.buttons.single().method_25306()
        assertSame(parent, class_310.method_1551().field_1755)
    }
}
