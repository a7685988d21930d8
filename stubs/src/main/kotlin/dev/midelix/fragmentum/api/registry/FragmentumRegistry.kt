// Stand-in for the Fragmentum multi-loader library: deferred registration into the game's registries.
package dev.midelix.fragmentum.api.registry

import com.mojang.serialization.Codec
import net.minecraft.DataPackRegistries
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5132
import net.minecraft.class_5135
import net.minecraft.class_5321
import net.minecraft.class_7923

/** An entry that is registered when first asked for, or when its registrar registers everything. */
class Deferred<T>(private val supply: () -> T) {
    private val value by lazy(supply)
    fun get(): T = value
    @Suppress("UNCHECKED_CAST") fun <R> `as`(): Deferred<R> = this as Deferred<R>
}

class FragmentumRegistry private constructor(val modId: String) {
    private val entries = ArrayList<Deferred<*>>()

    fun <T> register(registryKey: class_5321<out class_2378<T>>, id: class_2960, supplier: () -> T): Deferred<T> {
        @Suppress("UNCHECKED_CAST") val registry = class_7923.field_41167.method_10223(registryKey.method_29177()) as class_2378<T>
        return Deferred { class_2378.method_10230(registry, id, supplier()) }.also { entries.add(it) }
    }

    fun <T : class_1309> registerAttributes(entityType: Deferred<out class_1299<T>>, attributes: () -> class_5132.class_5133) {
        entries.add(Deferred { class_5135.registered[entityType.get()] = attributes().method_26866() })
    }

    fun <T> registerDataRegistry(registryKey: class_5321<out class_2378<T>>, codec: Codec<T>) {
        entries.add(Deferred { DataPackRegistries.add(registryKey, codec) })
    }

    fun registerAll() = entries.forEach { it.get() }

    companion object {
        private val registrars = LinkedHashMap<String, FragmentumRegistry>()
        @JvmStatic fun registrar(modId: String) = registrars.getOrPut(modId) { FragmentumRegistry(modId) }
        fun registerAll() = registrars.values.forEach { it.registerAll() }
    }
}
