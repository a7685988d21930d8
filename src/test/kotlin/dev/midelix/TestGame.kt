package dev.midelix

import dev.midelix.fragmentum.api.registry.FragmentumRegistry
import net.minecraft.client.main.Main

/** The mod started once on Forge's client, as the host starts it, since the game's registries are global. */
object TestGame {
    private val forge by lazy { Main.start("forge").also { FragmentumRegistry.registerAll() } }

    fun start() = forge
}
