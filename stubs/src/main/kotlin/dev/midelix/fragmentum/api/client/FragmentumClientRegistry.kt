// Stand-in for the Fragmentum multi-loader library: client registration of model layers, entity renderers and particle providers.
package dev.midelix.fragmentum.api.client

import dev.midelix.fragmentum.api.registry.Deferred
import net.minecraft.asset
import net.minecraft.class_1058
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_2400
import net.minecraft.class_2960
import net.minecraft.class_4002
import net.minecraft.class_5599
import net.minecraft.class_5601
import net.minecraft.class_5607
import net.minecraft.class_5617
import net.minecraft.class_5619
import net.minecraft.class_702
import net.minecraft.class_707
import net.minecraft.class_7923
import net.minecraft.class_897

class FragmentumClientRegistry private constructor(val modId: String) {
    fun registerModelLayer(layer: class_5601, supplier: () -> class_5607) { class_5599.field_27542[layer] = supplier }

    fun <T : class_1297> registerEntityRenderer(type: Deferred<class_1299<T>>, factory: (class_5617.class_5618) -> class_897<T>) {
        class_5619.field_27768[type.get()] = class_5617(factory)
    }

    fun registerParticleRenderer(type: Deferred<class_2400>, provider: class_707<class_2400>) { class_702.field_3835[type.get()] = provider }

    fun registerTexturedParticleRenderer(type: Deferred<class_2400>, factory: (class_4002) -> class_707<class_2400>) {
        val id = class_7923.field_41180.method_10221(type.get())!!
        // Each texture name here must contain a colon, or the two-part destructuring throws;
        // vanilla's particle loader reads a bare name under the minecraft namespace.
        val sprites = Regex("\"([^\"]+)\"").findAll(asset(id, "particles/${id.method_12832()}.json").readText().substringAfter("["))
            .map { it.groupValues[1].split(':').let { (ns, path) -> class_2960(ns, path) } }
            .onEach { asset(it, "textures/particle/${it.method_12832()}.png") }.map(::class_1058).toList()
        registerParticleRenderer(type, factory(object : class_4002 {
            override fun method_18138(age: Int, maxAge: Int) = sprites[age * (sprites.size - 1) / maxAge]
        }))
    }

    companion object {
        private val registrars = LinkedHashMap<String, FragmentumClientRegistry>()
        @JvmStatic fun registrar(modId: String) = registrars.getOrPut(modId) { FragmentumClientRegistry(modId) }
    }
}
