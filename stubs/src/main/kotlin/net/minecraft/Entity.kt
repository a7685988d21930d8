// Stand-in for Minecraft 1.20.1's entities: base entity, living entities, mobs, players, TNT, damage and synced data.
package net.minecraft

import com.mojang.serialization.Dynamic
import java.util.function.Predicate
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Imitates entities with simplified physics and state. The base entity holds position, velocity
 * and removal, and synced data sits in a map keyed by ids from a global counter. Living entities
 * add health and a brain, mobs add straight-line navigation and random ambient sounds, and players
 * add abilities, cooldowns, held items and stats.
 */
class class_1299<T : class_1297>(private val factory: class_4049<T>, val group: class_1311, val width: Float, val height: Float, val id: String) {
    fun method_5883(level: class_1937): T? = factory.method_18384(this, level)

    fun interface class_4049<T : class_1297> {
        fun method_18384(type: class_1299<T>, level: class_1937): T
    }

    class class_1300<T : class_1297>(private val factory: class_4049<T>, private val group: class_1311) {
        private var width = 0.6f
        private var height = 1.8f
        fun method_17687(width: Float, height: Float) = apply { this.width = width; this.height = height }
        /**
         * Tracking range and interval are ignored here, though the game stores them on the built
         * type.
         */
        fun method_27299(range: Int) = this
        fun method_27300(interval: Int) = this
        fun method_5905(id: String) = class_1299(factory, group, width, height, id)

        companion object {
            @JvmStatic fun <T : class_1297> method_5903(factory: class_4049<T>, group: class_1311) = class_1300(factory, group)
        }
    }

    companion object {
        @JvmField val field_6097 = class_1299<class_1657>({ _, level -> class_1657(level) }, class_1311.field_17715, 0.6f, 1.8f, "minecraft:player")
    }
}

enum class class_1311 { field_6302, field_17715 }

class class_2940<T>(val id: Int)
class class_2941<T>

object class_2943 {
    @JvmField val field_13327 = class_2941<Int>()
}

class class_2945(private val entity: class_1297) {
    private val values = HashMap<Int, Any?>()
    fun <T> method_12784(data: class_2940<T>, value: T) { values[data.id] = value }
    @Suppress("UNCHECKED_CAST") fun <T> method_12789(data: class_2940<T>): T = values[data.id] as T
    fun <T> method_12778(data: class_2940<T>, value: T) {
        if (values.put(data.id, value) != value) entity.method_5674(data)
    }

    companion object {
        private var next = 0
        /**
         * The owner class is ignored and ids come from one counter shared by every class, where
         * the game numbers them per entity class hierarchy.
         */
        @JvmStatic fun <T> method_12791(owner: Class<out class_1297>, handler: class_2941<T>) = class_2940<T>(next++)
    }
}

open class class_1282(private val direct: class_1297?, private val attacker: class_1297?) {
    fun method_5526() = direct
    fun method_5529() = attacker
}

class class_8109 {
    fun method_48800(projectile: class_1297, owner: class_1309?) = class_1282(projectile, owner)
    fun method_48802(player: class_1657) = class_1282(player, player)
    fun method_48827() = class_1282(null, null)
}

open class class_1297(private val type: class_1299<*>, private val level: class_1937) {
    @JvmField var field_6012 = 0
    @JvmField var field_6037 = false
    @JvmField val field_6011 = class_2945(this)
    private var pos = class_243.field_1353
    private var velocity = class_243.field_1353
    private var yaw = 0f
    private var pitch = 0f
    private var removed = false
    protected var onGround = false

    init { method_5693() }

    open fun method_5693() {}
    open fun method_5674(data: class_2940<*>) {}
    open fun method_5773() {}
    fun method_5864() = type
    fun method_37908() = level
    fun method_23317() = pos.field_1352
    fun method_23318() = pos.field_1351
    fun method_23321() = pos.field_1350
    fun method_23320() = pos.field_1351 + method_5751()
    fun method_23323(heightScale: Double) = pos.field_1351 + type.height * heightScale
    fun method_19538() = pos
    open fun method_5751() = type.height * 0.85f
    fun method_5814(x: Double, y: Double, z: Double) { pos = class_243(x, y, z) }
    fun method_33574(pos: class_243) { this.pos = pos }
    fun method_18798() = velocity
    fun method_18799(velocity: class_243) { this.velocity = velocity }
    fun method_5829() = class_238(pos.field_1352 - type.width / 2, pos.field_1351, pos.field_1350 - type.width / 2,
        pos.field_1352 + type.width / 2, pos.field_1351 + type.height, pos.field_1350 + type.width / 2)
    fun method_36454() = yaw
    fun method_36455() = pitch
    fun method_36456(yaw: Float) { this.yaw = yaw }
    fun method_36457(pitch: Float) { this.pitch = pitch }
    fun method_5720(): class_243 {
        val p = Math.toRadians(pitch.toDouble()); val y = Math.toRadians(-yaw.toDouble())
        return class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p))
    }
    open fun method_5805() = !removed
    fun method_31481() = removed
    fun method_31472() { removed = true }
    fun method_5858(other: class_1297) = pos.method_1025(other.pos)
    fun method_5707(other: class_243) = pos.method_1025(other)
    fun method_5739(other: class_1297) = Math.sqrt(method_5858(other)).toFloat()
    open fun method_5643(source: class_1282, amount: Float) = false
    open fun method_5659() = false
    open fun method_7325() = false
    fun method_5785() { field_6037 = true }
    fun method_24828() = onGround
    fun method_5765() = false
    fun method_5799() = level.method_8320(class_2338.method_49638(pos)).method_26204() == class_2246.field_10382
    open fun method_5747(fallDistance: Float, multiplier: Float, source: class_1282) = false
    fun method_48923() = level.method_48963()
    fun method_5783(sound: class_3414, volume: Float, pitch: Float) =
        level.method_43128(null, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15251, volume, pitch)

    protected fun move(offset: class_243) {
        var next = pos.method_1019(offset)
        onGround = false
        // Only blocks below are checked, with no sideways collision. A landing step faster than
        // 0.5 downward deals fall damage of twice that speed, where the game adds up fall distance
        // over ticks.
        if (offset.field_1351 <= 0) for (y in floor(pos.field_1351).toInt() - 1 downTo ceil(next.field_1351).toInt() - 1) {
            if (!level.method_8320(class_2338(next.field_1352, y.toDouble(), next.field_1350)).method_51366()) continue
            next = class_243(next.field_1352, y + 1.0, next.field_1350)
            if (offset.field_1351 < -0.5) method_5747(((-offset.field_1351) * 2).toFloat(), 1f, level.method_48963().method_48827())
            velocity = class_243(velocity.field_1352, 0.0, velocity.field_1350)
            onGround = true
            break
        }
        pos = next

    }
}

class class_1541(type: class_1299<class_1541>, level: class_1937) : class_1297(type, level)

class class_1320(val defaultValue: Double)

object class_5134 {
    @JvmField val field_23716 = class_1320(20.0)
    @JvmField val field_23719 = class_1320(0.7)
    @JvmField val field_23717 = class_1320(32.0)
    @JvmField val field_23721 = class_1320(2.0)
}

class class_5132(val values: Map<class_1320, Double>) {
    class class_5133 {
        private val values = HashMap<class_1320, Double>()
        fun method_26867(attribute: class_1320) = method_26868(attribute, attribute.defaultValue)
        fun method_26868(attribute: class_1320, value: Double) = apply { values[attribute] = value }
        fun method_26866() = class_5132(values)
    }
}

object class_5135 {
    val registered = hashMapOf<class_1299<*>, class_5132>(class_1299.field_6097 to class_1308.method_26828().method_26866())
    @JvmStatic fun method_26873(type: class_1299<*>): class_5132 = registered[type] ?: error("No attributes for ${type.id}")
}

open class class_1309(type: class_1299<out class_1309>, level: class_1937) : class_1297(type, level) {
    private val attributes = class_5135.method_26873(type).values
    private var health = method_26825(class_5134.field_23716).toFloat()
    private val brain: class_4095<*> by lazy { method_18867(Dynamic(null)) }

    open fun method_28306(): class_4095.class_5303<*> = class_4095.method_28311<class_1309>(listOf(), listOf())
    open fun method_18867(dynamic: Dynamic<*>): class_4095<*> = method_28306().method_28335(dynamic)
    open fun method_18868(): class_4095<*> = brain
    fun method_26825(attribute: class_1320) = attributes[attribute] ?: error("Missing attribute")
    fun method_6032() = health
    override fun method_5805() = super.method_5805() && health > 0
    open fun method_6011(source: class_1282): class_3414? = null
    open fun method_6002(): class_3414? = null
    override fun method_5643(source: class_1282, amount: Float): Boolean {
        if (!method_5805() || method_37908().field_9236) return false
        health -= amount
        method_18868().method_24525(class_4140.field_18451, source, 40)
        if (health > 0) method_6011(source)?.let { method_5783(it, 1f, 1f) }
        else { method_6002()?.let { method_5783(it, 1f, 1f) }; method_31472() }
        return true
    }

    override fun method_5773() {
        if (!method_37908().field_9236) method_6023()
        move(method_18798())
        // Uses ground friction 0.6 and gravity 0.08 with no air drag, which is simpler than the
        // game's movement.
        method_18799(method_18798().let { if (onGround) class_243(it.field_1352 * 0.6, 0.0, it.field_1350 * 0.6) else it.method_1031(0.0, -0.08, 0.0) })
    }

    fun method_6057(other: class_1297) = method_37908().clear(class_243(method_23317(), method_23320(), method_23321()),
        class_243(other.method_23317(), other.method_23320(), other.method_23321()))

    open fun method_6023() {}
}

class class_1408(private val mob: class_1308) {
    private var target: class_243? = null
    private var speed = 0.0
    /**
     * Always succeeds and aims straight at the target with no pathfinding, unlike the game, which
     * fails when no path is found.
     */
    fun method_6337(x: Double, y: Double, z: Double, speed: Double): Boolean { target = class_243(x, y, z); this.speed = speed; return true }
    fun method_6357() = target == null
    fun method_6340() { target = null }

    fun tick() {
        val to = target?.method_1020(mob.method_19538()) ?: return
        val flat = class_243(to.field_1352, 0.0, to.field_1350)
        if (flat.method_1033() < 0.5) { target = null; return }
        val step = speed * mob.method_26825(class_5134.field_23719) * 0.5
        mob.method_18799(flat.method_1029().method_1021(minOf(step, flat.method_1033())).method_1031(0.0, mob.method_18798().field_1351, 0.0))
    }
}

open class class_1308(type: class_1299<out class_1308>, level: class_1937) : class_1309(type, level) {
    private val navigation = class_1408(this)
    fun method_5942() = navigation
    open fun method_5994(): class_3414? = null
    fun method_5966() { method_5994()?.let { method_5783(it, 1f, 1f) } }
    open fun method_5958() {}
    override fun method_6023() {
        // Uses a fixed 10 in 1000 chance each tick, where the game's chance grows with the ticks
        // since the last ambient sound.
        if (method_37908().field_9229.method_43048(1000) < 10) method_5966()
        method_5958()
        navigation.tick()
    }

    companion object {
        @JvmStatic fun method_26828() = class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719).method_26867(class_5134.field_23717)
    }
}

open class class_1314(type: class_1299<out class_1314>, level: class_1937) : class_1308(type, level)

open class class_1588(type: class_1299<out class_1588>, level: class_1937) : class_1314(type, level) {
    companion object {
        @JvmStatic fun method_26918() = class_1308.method_26828().method_26867(class_5134.field_23721)
    }
}

class class_1656 {
    @JvmField var field_7477 = false
    @JvmField var field_7479 = false
}

class class_1796 {
    private val until = HashMap<class_1792, Int>()
    var time = 0
    fun method_7906(item: class_1792, ticks: Int) { until[item] = time + ticks }
    fun method_7904(item: class_1792) = (until[item] ?: 0) > time
}

class class_3445<T>(val type: class_3448<T>, val value: T)

class class_3448<T> {
    private val stats = HashMap<T, class_3445<T>>()
    fun method_14956(value: T) = stats.getOrPut(value) { class_3445(this, value) }
}

object class_3468 {
    @JvmField val field_15372 = class_3448<class_1792>()
}

enum class class_1268 { field_5808, field_5810 }

open class class_1657(level: class_1937) : class_1309(class_1299.field_6097, level) {
    private val abilities = class_1656()
    private val cooldowns = class_1796()
    private val hands = HashMap<class_1268, class_1799>()
    val stats = HashMap<class_3445<*>, Int>()
    var spectator = false

    fun method_31549() = abilities
    fun method_7357() = cooldowns
    fun method_7259(stat: class_3445<*>) { stats.merge(stat, 1, Int::plus) }
    fun method_5998(hand: class_1268): class_1799 = hands[hand] ?: class_1799.field_8037
    fun method_6122(hand: class_1268, stack: class_1799) { hands[hand] = stack }
    fun method_7337() = abilities.field_7477
    override fun method_7325() = spectator
    override fun method_5773() { cooldowns.time++; super.method_5773() }
}

object class_1301 {
    @JvmField val field_6156 = Predicate<class_1297> { !(it is class_1657 && (it.method_7325() || it.method_7337())) }
}
