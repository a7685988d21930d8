// Stand-in for Forge's shader registration event.
package net.minecraftforge.client.event

import java.util.function.Consumer
import net.minecraft.class_5912
import net.minecraft.client.renderer.ShaderInstance
import net.neoforged.bus.api.Event

/**
 * Unlike Forge's event, this one does not implement the IModBusEvent marker.
 */
class RegisterShadersEvent(val resourceProvider: class_5912) : Event() {
    val shaders = ArrayList<Pair<ShaderInstance, Consumer<ShaderInstance>>>()

    fun registerShader(shader: ShaderInstance, onLoaded: Consumer<ShaderInstance>) { shaders.add(shader to onLoaded) }
}
