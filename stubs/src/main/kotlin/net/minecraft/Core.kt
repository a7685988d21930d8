// Stand-in for Minecraft 1.20.1's ids, registries, maths, randomness and sounds.
package net.minecraft

import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Imitates ids, registry keys and registries, vectors, boxes, block positions, directions, maths
 * helpers, seeded randomness and a few sound events as plain values and maps.
 */
data class class_2960(private val namespace: String, private val path: String) {
    fun method_12836() = namespace
    fun method_12832() = path
    override fun toString() = "$namespace:$path"
}

data class class_5321<T>(val registry: class_2960, private val value: class_2960) {
    fun method_29177() = value

    companion object {
        @JvmStatic fun <T> method_29180(id: class_2960) = class_5321<class_2378<T>>(class_2960("minecraft", "root"), id)
    }
}

open class class_2378<T>(val key: class_5321<out class_2378<T>>) {
    private val entries = LinkedHashMap<class_2960, T>()
    fun method_10223(id: class_2960): T? = entries[id]
    fun method_10221(value: T): class_2960? = entries.entries.firstOrNull { it.value == value }?.key
    fun method_10235(): Set<class_2960> = entries.keys

    companion object {
        @JvmStatic fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, value: T): T {
            check(registry.entries.putIfAbsent(id, value) == null) { "$id is already registered in ${registry.key.method_29177()}" }
            return value
        }
    }
}

object class_7924 {
    private fun <T> key(path: String) = class_5321.method_29180<T>(class_2960("minecraft", path))
    @JvmField val field_41197 = key<class_1792>("item")
    @JvmField val field_41266 = key<class_1299<*>>("entity_type")
    @JvmField val field_41225 = key<class_3414>("sound_event")
    @JvmField val field_41221 = key<class_4149<*>>("sensor_type")
    @JvmField val field_41206 = key<class_4140<*>>("memory_module_type")
    @JvmField val field_41210 = key<class_2396<*>>("particle_type")
}

object class_7923 {
    @JvmField val field_41167 = class_2378<class_2378<*>>(class_5321.method_29180(class_2960("minecraft", "root")))
    @JvmField val field_41178 = root(class_7924.field_41197)
    @JvmField val field_41177 = root(class_7924.field_41266)
    @JvmField val field_41172 = root(class_7924.field_41225)
    @JvmField val field_41203 = root(class_7924.field_41221)
    @JvmField val field_41207 = root(class_7924.field_41206)
    @JvmField val field_41180 = root(class_7924.field_41210)

    private fun <T> root(key: class_5321<class_2378<T>>) = class_2378.method_10230(field_41167, key.method_29177(), class_2378(key))
}

enum class class_3902 { field_17274 }

interface class_2374 {
    fun method_10216(): Double
    fun method_10214(): Double
    fun method_10215(): Double
}

data class class_243(@JvmField val field_1352: Double, @JvmField val field_1351: Double, @JvmField val field_1350: Double) : class_2374 {
    override fun method_10216() = field_1352
    override fun method_10214() = field_1351
    override fun method_10215() = field_1350
    fun method_1031(x: Double, y: Double, z: Double) = class_243(field_1352 + x, field_1351 + y, field_1350 + z)
    fun method_1019(v: class_243) = method_1031(v.field_1352, v.field_1351, v.field_1350)
    fun method_1020(v: class_243) = method_1031(-v.field_1352, -v.field_1351, -v.field_1350)
    fun method_1021(f: Double) = class_243(field_1352 * f, field_1351 * f, field_1350 * f)
    fun method_1033() = sqrt(method_1027())
    fun method_1027() = field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350
    fun method_1025(v: class_243) = method_1020(v).method_1027()
    fun method_1022(v: class_243) = sqrt(method_1025(v))
    fun method_1029(): class_243 = method_1033().let { if (it < 1.0E-4) field_1353 else method_1021(1 / it) }

    companion object {
        @JvmField val field_1353 = class_243(0.0, 0.0, 0.0)
        @JvmStatic fun method_24955(pos: class_2338) = class_243(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5)
    }
}

data class class_238(@JvmField val field_1323: Double, @JvmField val field_1322: Double, @JvmField val field_1321: Double,
                     @JvmField val field_1320: Double, @JvmField val field_1325: Double, @JvmField val field_1324: Double) {
    constructor(a: class_243, b: class_243) : this(minOf(a.field_1352, b.field_1352), minOf(a.field_1351, b.field_1351), minOf(a.field_1350, b.field_1350),
        maxOf(a.field_1352, b.field_1352), maxOf(a.field_1351, b.field_1351), maxOf(a.field_1350, b.field_1350))

    fun method_1014(d: Double) = method_1009(d, d, d)
    fun method_1009(x: Double, y: Double, z: Double) = class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z)
    fun method_994(o: class_238) = field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325 && field_1325 > o.field_1322 &&
        field_1321 < o.field_1324 && field_1324 > o.field_1321
}

data class class_2338(val x: Int, val y: Int, val z: Int) {
    constructor(x: Double, y: Double, z: Double) : this(floor(x).toInt(), floor(y).toInt(), floor(z).toInt())

    fun method_10069(dx: Int, dy: Int, dz: Int) = class_2338(x + dx, y + dy, z + dz)
    fun method_10074() = method_10069(0, -1, 0)
    fun method_10084() = method_10069(0, 1, 0)
    fun method_10062() = this
    fun method_10268(px: Double, py: Double, pz: Double): Double {
        val dx = x + 0.5 - px; val dy = y + 0.5 - py; val dz = z + 0.5 - pz
        return dx * dx + dy * dy + dz * dz
    }

    companion object {
        @JvmField val field_25064: com.mojang.serialization.Codec<class_2338> = com.mojang.serialization.Codec(null)
        @JvmStatic fun method_49638(pos: class_2374) = class_2338(pos.method_10216(), pos.method_10214(), pos.method_10215())
        /**
         * Returns new positions over inclusive ranges, and none when any coordinate of a exceeds
         * b's; the game orders the corners itself and reuses one mutable position while iterating.
         */
        @JvmStatic fun method_10097(a: class_2338, b: class_2338): Iterable<class_2338> =
            (a.x..b.x).flatMap { x -> (a.y..b.y).flatMap { y -> (a.z..b.z).map { z -> class_2338(x, y, z) } } }
    }
}

enum class class_2350(private val dx: Int, private val dy: Int, private val dz: Int) {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    fun method_10148() = dx
    fun method_10164() = dy
    fun method_10165() = dz
}

object class_3532 {
    /**
     * Gives exact sine and cosine, while the game's versions read a lookup table, so results can
     * differ slightly.
     */
    @JvmStatic fun method_15374(f: Float) = sin(f)
    @JvmStatic fun method_15362(f: Float) = cos(f)
    @JvmStatic fun method_27285(f: Float) = f * f
    const val field_29844 = 3.1415927f
    const val field_29847 = 0.017453292f
}

class class_5819(seed: Long) {
    private val random = java.util.Random(seed)
    fun method_43057() = random.nextFloat()
    fun method_43058() = random.nextDouble()
    fun method_43048(bound: Int) = random.nextInt(bound)
    fun method_43059() = random.nextGaussian()
    fun method_43385(mode: Double, deviation: Double) = mode + deviation * (method_43058() - method_43058())
}

class class_3414(private val id: class_2960) {
    fun method_14833() = id

    companion object {
        @JvmStatic fun method_47908(id: class_2960) = class_3414(id)
    }
}

enum class class_3419 { field_15250, field_15254, field_15245, field_15251, field_15248 }

object class_3417 {
    private fun of(path: String) = class_3414(class_2960("minecraft", path))
    @JvmField val field_14932 = of("block.wooden_trapdoor.open")
    @JvmField val field_15080 = of("block.wooden_trapdoor.close")
    @JvmField val field_14766 = of("block.fence_gate.open")
    @JvmField val field_14861 = of("block.fence_gate.close")
    @JvmField val field_14962 = of("block.lever.click")
    @JvmField val field_14664 = of("block.wooden_door.open")
    @JvmField val field_14541 = of("block.wooden_door.close")
    @JvmField val field_14699 = of("block.wooden_button.click_on")
    @JvmField val field_26955 = of("block.candle.extinguish")
}
