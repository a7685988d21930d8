// Stand-in for NeoForge's mod container and its extension points.
package net.neoforged.fml

import java.util.Optional

class ModContainer(val modId: String) {
    private val extensions = HashMap<Class<*>, Any>()

    fun <T : Any> registerExtensionPoint(point: Class<T>, extension: T) { extensions[point] = extension }
    fun <T : Any> getCustomExtension(point: Class<T>): Optional<T> = Optional.ofNullable(point.cast(extensions[point]))
}
