// Stand-in for Fabric API's core shader registration event.
package net.fabricmc.fabric.api.client.rendering.v1

import java.util.function.Consumer
import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_2960
import net.minecraft.class_293
import net.minecraft.class_5944

fun interface CoreShaderRegistrationCallback {
    fun registerShaders(context: RegistrationContext)

    fun interface RegistrationContext {
        fun register(id: class_2960, vertexFormat: class_293, loadCallback: Consumer<class_5944>)
    }

    companion object {
        @JvmField val EVENT = Event<CoreShaderRegistrationCallback> { listeners -> CoreShaderRegistrationCallback { context -> listeners.forEach { it.registerShaders(context) } } }
    }
}
