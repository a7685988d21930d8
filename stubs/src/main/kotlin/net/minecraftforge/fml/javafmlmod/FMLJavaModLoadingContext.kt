// Stand-in for Forge's Java mod loading context, whose mod bus is NeoForge's real event bus.
package net.minecraftforge.fml.javafmlmod

import net.neoforged.bus.api.BusBuilder
import net.neoforged.bus.api.IEventBus

class FMLJavaModLoadingContext private constructor() {
    val modEventBus: IEventBus = BusBuilder.builder().build()

    companion object {
        private val instance = FMLJavaModLoadingContext()
        @JvmStatic fun get() = instance
    }
}
