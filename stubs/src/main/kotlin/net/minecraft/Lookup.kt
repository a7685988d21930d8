// Stand-in for Minecraft 1.20.1's datapack registries and the registry lookup made from them.
package net.minecraft

import com.mojang.serialization.Codec
import java.nio.file.Files
import java.nio.file.Path
import java.util.stream.Stream

interface class_7225<T> {
    fun method_46754(): Stream<class_5321<T>>

    interface class_7226<T> : class_7225<T>

    interface class_7874 {
        fun <T> method_46762(key: class_5321<out class_2378<out T>>): class_7226<T>
    }
}

object DataPackRegistries {
    private val codecs = LinkedHashMap<class_5321<out class_2378<*>>, Codec<*>>()

    fun add(key: class_5321<out class_2378<*>>, codec: Codec<*>) { codecs[key] = codec }

    fun load(pack: Path?): class_7225.class_7874 {
        val registries = codecs.mapValues { (key, codec) ->
            val registry = class_2378<Any?>(@Suppress("UNCHECKED_CAST") (key as class_5321<class_2378<Any?>>))
            val dir = key.method_29177().let { if (it.method_12836() == "minecraft") it.method_12832() else "${it.method_12836()}/${it.method_12832()}" }
            // Only JSON files directly inside each namespace's folder are registered, and they are
            // never read: every entry gets codec.value. Vanilla also walks subfolders, giving ids
            // such as ns:a/b, and decodes each file with the codec.
            pack?.resolve("data")?.takeIf(Files::isDirectory)?.let { data -> Files.list(data).toList().sorted() }.orEmpty().forEach { namespace ->
                namespace.resolve(dir).takeIf(Files::isDirectory)?.let { Files.list(it).toList().sorted() }.orEmpty()
                    .filter { it.toString().endsWith(".json") }
                    .forEach { class_2378.method_10230(registry, class_2960(namespace.fileName.toString(), it.fileName.toString().removeSuffix(".json")), codec.value) }
            }
            registry
        }
        return object : class_7225.class_7874 {
            override fun <T> method_46762(key: class_5321<out class_2378<out T>>): class_7225.class_7226<T> {
                val registry = registries[key] ?: error("No datapack registry ${key.method_29177()}")
                return object : class_7225.class_7226<T> {
                    override fun method_46754() = registry.method_10235().stream().map { class_5321<T>(key.method_29177(), it) }
                }
            }
        }
    }
}
