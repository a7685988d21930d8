// Stand-in for Minecraft 1.20.1's client: model parts, entity models and renderers, render types, particles and the client level.
package net.minecraft

import java.io.FileNotFoundException
import java.util.Optional
import java.util.stream.Stream
import org.joml.Vector3f

/**
 * Imitates client-side model, render and particle classes with recorders. Model parts form counted
 * trees, and rendering only adds visible parts with cuboids to a buffer's drawn list. The client
 * level only lists particles with their positions, and texture and sound lookups throw
 * FileNotFoundException when a file is missing.
 */
internal fun asset(id: class_2960, path: String) = "assets/${id.method_12836()}/$path".let {
    class_2960::class.java.classLoader.getResource(it) ?: throw FileNotFoundException("Missing resource $it")
}

object class_1144 {
    fun reload() = class_7923.field_41172.method_10235().forEach { id ->
        val sound = Regex("\"${id.method_12832()}\":\\{\"sounds\":\\[\"([^:]+):([^\"]+)").find(asset(id, "sounds.json").readText())
            ?: throw FileNotFoundException("Missing sound for event $id")
        asset(class_2960(sound.groupValues[1], ""), "sounds/${sound.groupValues[2]}.ogg")
    }
}

typealias class_5944 = net.minecraft.client.renderer.ShaderInstance

class class_5912

class class_5605(dilation: Float)

class class_5603(val x: Float, val y: Float, val z: Float, val pitch: Float, val yaw: Float, val roll: Float) {
    companion object {
        @JvmStatic fun method_32090(x: Float, y: Float, z: Float) = class_5603(x, y, z, 0f, 0f, 0f)
        @JvmStatic fun method_32091(x: Float, y: Float, z: Float, pitch: Float, yaw: Float, roll: Float) = class_5603(x, y, z, pitch, yaw, roll)
    }
}

class class_5606 {
    var cuboids = 0
    fun method_32101(u: Int, v: Int) = this
    fun method_32098(x: Float, y: Float, z: Float, sx: Float, sy: Float, sz: Float, d: class_5605) = apply { cuboids++ }

    companion object {
        @JvmStatic fun method_32108() = class_5606()
    }
}

class class_5610(private val cuboids: Int, private val transform: class_5603) {
    private val children = LinkedHashMap<String, class_5610>()
    fun method_32117(name: String, builder: class_5606, transform: class_5603) = class_5610(builder.cuboids, transform).also { children[name] = it }
    fun method_32112(width: Int, height: Int): class_630 =
        class_630(cuboids, children.mapValues { it.value.method_32112(width, height) })
            .apply { method_41918(transform) }
}

class class_5609 {
    private val root = class_5610(0, class_5603.method_32090(0f, 0f, 0f))
    fun method_32111() = root
}

class class_5607(private val data: class_5609, private val width: Int, private val height: Int) {
    fun method_32109() = data.method_32111().method_32112(width, height)

    companion object {
        @JvmStatic fun method_32110(data: class_5609, width: Int, height: Int) = class_5607(data, width, height)
    }
}

class class_630(private val cuboids: Int, private val children: Map<String, class_630>) {
    @JvmField var field_3657 = 0f
    @JvmField var field_3656 = 0f
    @JvmField var field_3655 = 0f
    @JvmField var field_3675 = 0f
    @JvmField var field_3665 = true
    private lateinit var default: class_5603

    fun method_32086(name: String) = children[name] ?: throw NoSuchElementException("Can't find part $name")
    fun method_41919(name: String) = name in children
    fun method_32088(): Stream<class_630> = Stream.concat(Stream.of(this), children.values.stream().flatMap { it.method_32088() })
    fun method_41918(transform: class_5603) { default = transform; method_41923() }
    /**
     * Resetting copies only position and yaw from the stored transform, while the game's part also
     * resets pitch and roll.
     */
    fun method_41923() = default.run { field_3657 = x; field_3656 = y; field_3655 = z; field_3675 = yaw }
    fun method_41920(v: Vector3f) { field_3657 += v.x; field_3656 += v.y; field_3655 += v.z }
    /**
     * Adds this part to the buffer's drawn list instead of emitting vertices, and ignores pose,
     * light, overlay and color; parts without cuboids are skipped, but their children are still
     * visited.
     */
    fun method_22699(pose: class_4587, consumer: class_4588, light: Int, overlay: Int, r: Float, g: Float, b: Float, a: Float) {
        if (!field_3665) return
        if (cuboids > 0) consumer.drawn.add(this)
        children.values.forEach { it.method_22699(pose, consumer, light, overlay, r, g, b, a) }
    }
}

class class_5601(val id: class_2960, val name: String) {
    override fun toString() = "$id#$name"
}

object class_5599 {
    @JvmField val field_27542 = HashMap<class_5601, () -> class_5607>()
    @JvmStatic fun method_32072(layer: class_5601) = (field_27542[layer] ?: throw IllegalArgumentException("No model for layer $layer"))().method_32109()
}

abstract class class_5597<E : class_1297>(private val layerFactory: (class_2960) -> class_1921) {
    fun method_23500(texture: class_2960) = layerFactory(texture)
    abstract fun method_32008(): class_630
    abstract fun method_2819(entity: E, limbAngle: Float, limbDistance: Float, animationProgress: Float, headYaw: Float, headPitch: Float)
    fun method_2828(pose: class_4587, consumer: class_4588, light: Int, overlay: Int, r: Float, g: Float, b: Float, a: Float) =
        method_32008().method_22699(pose, consumer, light, overlay, r, g, b, a)
    /**
     * Only children are searched here, unlike the game, which returns the root part for the name
     * root.
     */
    fun method_41909(name: String): Optional<class_630> =
        method_32008().method_32088().filter { it.method_41919(name) }.findFirst().map { it.method_32086(name) }
    fun method_43781(state: class_7094, animation: class_7184, progress: Float) {
        state.method_43686(progress, 1f)
        if (state.method_41327()) class_7187.method_41827(this, animation, state.method_43687(), 1f, Vector3f())
    }
}

class class_4587

class class_4588(val layer: class_1921) {
    val shader = layer.phases.filterIsInstance<class_4668.class_5942>().firstOrNull()?.supplier?.invoke()
    val drawn = ArrayList<class_630>()
}

open class class_4597 {
    val buffers = ArrayList<class_4588>()
    fun getBuffer(layer: class_1921) = class_4588(layer).also { buffers.add(it) }
}

object class_4608 {
    const val field_21444 = 655360
}

object class_765 {
    const val field_32767 = 0xF000F0
}

class class_293(val name: String) {
    enum class class_5596 { field_27382 }
}

object class_290 {
    @JvmField val field_1580 = class_293("new_entity")
}

open class class_4668(val name: String) {
    class class_5942(val supplier: () -> class_5944) : class_4668("shader")
    class class_4683(val id: class_2960, blur: Boolean, mipmap: Boolean) : class_4668("texture")
    class class_4682(val u: Float, val v: Float) : class_4668("offset_texturing")

    companion object {
        @JvmField val field_21370 = class_4668("translucent_transparency")
        @JvmField val field_21345 = class_4668("no_cull")
        @JvmField val field_21383 = class_4668("lightmap")
        @JvmField val field_21386 = class_4668("no_overlay")
    }
}

class class_1921(val name: String, val phases: List<class_4668>) {
    /**
     * Building a layer with a texture throws FileNotFoundException when the file is missing, where
     * the game draws its missing-texture placeholder.
     */
    val texture = phases.filterIsInstance<class_4668.class_4683>().firstOrNull()?.id?.also { asset(it, it.method_12832()) }

    class class_4688(val phases: List<class_4668>) {
        class class_4689 {
            private val phases = ArrayList<class_4668>()
            private fun add(phase: class_4668) = apply { phases.add(phase) }
            fun method_34578(phase: class_4668.class_5942) = add(phase)
            fun method_34577(phase: class_4668.class_4683) = add(phase)
            fun method_23614(phase: class_4668) = add(phase)
            fun method_23615(phase: class_4668) = add(phase)
            fun method_23603(phase: class_4668) = add(phase)
            fun method_23608(phase: class_4668) = add(phase)
            fun method_23611(phase: class_4668) = add(phase)
            fun method_23617(outline: Boolean) = class_4688(phases)
        }

        companion object {
            @JvmStatic fun method_23598() = class_4689()
        }
    }

    companion object {
        private fun entity(name: String, texture: class_2960) = class_1921(name, listOf(class_4668.class_4683(texture, false, false)))
        @JvmStatic fun method_23580(texture: class_2960) = entity("entity_translucent", texture)
        @JvmStatic fun method_42600(texture: class_2960) = entity("entity_translucent_emissive", texture)
        @JvmStatic fun method_24049(name: String, format: class_293, mode: class_293.class_5596, size: Int, crumbling: Boolean, translucent: Boolean,
                                    params: class_4688) = class_1921(name, params.phases)
    }
}

class class_4184 {
    lateinit var field_18711: class_1297
    /**
     * Reading this before the field is set throws UninitializedPropertyAccessException, where the
     * game returns null.
     */
    fun method_19331() = field_18711
}

class class_898 {
    @JvmField val field_4686 = class_4184()
}

fun interface class_5617<T : class_1297> {
    fun create(ctx: class_5618): class_897<T>

    class class_5618(private val dispatcher: class_898) {
        fun method_32166() = dispatcher
        fun method_32167(layer: class_5601) = class_5599.method_32072(layer)
    }
}

object class_5619 {
    @JvmField val field_27768 = HashMap<class_1299<*>, class_5617<*>>()
    @JvmStatic fun method_32176(ctx: class_5617.class_5618): Map<class_1299<*>, class_897<*>> = field_27768.mapValues { it.value.create(ctx) }
}

abstract class class_897<T : class_1297>(ctx: class_5617.class_5618) {
    @JvmField val field_4676 = ctx.method_32166()
    open fun method_3936(entity: T, yaw: Float, tickDelta: Float, pose: class_4587, buffers: class_4597, light: Int) {}
    abstract fun method_3931(entity: T): class_2960
}

interface class_3883<T : class_1297, M : class_5597<T>> {
    fun method_4038(): M
}

abstract class class_3887<T : class_1297, M : class_5597<T>>(private val context: class_3883<T, M>) {
    fun method_17165() = context.method_4038()
    abstract fun method_4199(pose: class_4587, buffers: class_4597, light: Int, entity: T, limbAngle: Float, limbDistance: Float,
                             tickDelta: Float, animationProgress: Float, headYaw: Float, headPitch: Float)
}

abstract class class_927<T : class_1308, M : class_5597<T>>(ctx: class_5617.class_5618, @JvmField val field_4737: M, shadowRadius: Float) :
    class_897<T>(ctx), class_3883<T, M> {
    private val features = ArrayList<class_3887<T, M>>()
    fun method_4046(feature: class_3887<T, M>) = features.add(feature)
    override fun method_4038() = field_4737
    override fun method_3936(entity: T, yaw: Float, tickDelta: Float, pose: class_4587, buffers: class_4597, light: Int) =
        method_4072(entity, yaw, tickDelta, pose, buffers, light)

    /**
     * Limb angle, limb distance, head yaw and pitch are passed as 0 and the color as white, where
     * the game's renderer derives them from the entity; no pose transforms are applied.
     */
    open fun method_4072(entity: T, yaw: Float, tickDelta: Float, pose: class_4587, buffers: class_4597, light: Int) {
        val age = entity.field_6012 + tickDelta
        field_4737.method_2819(entity, 0f, 0f, age, 0f, 0f)
        field_4737.method_2828(pose, buffers.getBuffer(field_4737.method_23500(method_3931(entity))), light, class_4608.field_21444, 1f, 1f, 1f, 1f)
        features.forEach { it.method_4199(pose, buffers, light, entity, 0f, 0f, tickDelta, age, 0f, 0f) }
    }
}

class class_638(seed: Long = 0) : class_1937(true, seed) {
    val particles = ArrayList<Pair<class_2394, class_243>>()
    /**
     * Only records the particle and its position, unlike the game, which creates the particle.
     */
    override fun method_8406(particle: class_2394, x: Double, y: Double, z: Double, dx: Double, dy: Double, dz: Double) {
        particles.add(particle to class_243(x, y, z))
    }
}

enum class class_3999 { field_17830, field_17832 }

class class_1058(val id: class_2960)

interface class_4002 {
    fun method_18138(age: Int, maxAge: Int): class_1058
}

fun interface class_707<T : class_2394> {
    fun method_3090(type: T, world: class_638, x: Double, y: Double, z: Double, vx: Double, vy: Double, vz: Double): class_703?
}

object class_702 {
    @JvmField val field_3835 = HashMap<class_2396<*>, class_707<*>>()
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun method_3055(world: class_638, type: class_2400, x: Double, y: Double, z: Double, vx: Double, vy: Double, vz: Double) =
        (field_3835[type] as class_707<class_2400>?)?.method_3090(type, world, x, y, z, vx, vy, vz)
}

abstract class class_703(@JvmField protected val field_3851: class_638, @JvmField protected var field_3874: Double,
                         @JvmField protected var field_3854: Double, @JvmField protected var field_3871: Double) {
    @JvmField protected val field_3840 = class_5819(field_3851.field_9229.method_43048(Int.MAX_VALUE).toLong())
    @JvmField protected var field_3866 = 0
    @JvmField protected var field_3847 = (4 / (field_3840.method_43057() * 0.9f + 0.1f)).toInt()
    @JvmField protected var field_3849 = 0.6f
    @JvmField protected var field_3867 = 1.8f
    private var dead = false

    fun method_3085() { dead = true }
    fun method_3086() = !dead
    /**
     * Only ages the particle, while the game's tick also applies velocity, gravity and friction
     * and moves it.
     */
    open fun method_3070() { if (field_3866++ >= field_3847) method_3085() }
    open fun method_3087(scale: Float): class_703 = apply { method_3080(0.2f * scale, 0.2f * scale) }
    protected fun method_3080(spacingXZ: Float, spacingY: Float) { field_3849 = spacingXZ; field_3867 = spacingY }
    protected open fun method_3068(tickDelta: Float) = 0
    abstract fun method_18122(): class_3999
}

abstract class class_3998(world: class_638, x: Double, y: Double, z: Double, vx: Double, vy: Double, vz: Double) : class_703(world, x, y, z) {
    override fun method_18122() = class_3999.field_17832
}

abstract class class_4003(world: class_638, x: Double, y: Double, z: Double) : class_703(world, x, y, z) {
    @JvmField protected var field_17867 = 0.1f * (field_3840.method_43057() * 0.5f + 0.5f) * 2f
    @JvmField protected var field_17886: class_1058? = null
    protected fun method_18142(sprites: class_4002) { field_17886 = sprites.method_18138(field_3866, field_3847) }
    override fun method_3087(scale: Float): class_703 { field_17867 *= scale; return super.method_3087(scale) }
}
