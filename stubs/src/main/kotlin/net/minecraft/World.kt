// Stand-in for Minecraft 1.20.1's levels, blocks, block states, fluids, tags, particles types and hit results.
package net.minecraft

import java.util.function.BooleanSupplier
import java.util.function.Predicate

open class class_1937(@JvmField val field_9236: Boolean, seed: Long) {
    @JvmField val field_9229 = class_5819(seed)
    private val blocks = HashMap<class_2338, class_2680>()
    private val damageSources = class_8109()
    val entities = ArrayList<class_1297>()
    val sounds = ArrayList<Pair<class_3414, class_243>>()
    protected var time = 0L

    fun method_8409() = field_9229
    fun method_8510() = time
    fun method_48963() = damageSources
    fun method_8320(pos: class_2338): class_2680 = blocks[pos] ?: class_2246.field_10124.method_9564()
    fun method_8501(pos: class_2338, state: class_2680) = method_8652(pos, state, 3)
    /**
     * Flags are ignored: the state is only stored, with no neighbour or shape updates, and the
     * result is always true.
     */
    fun method_8652(pos: class_2338, state: class_2680, flags: Int): Boolean { blocks[pos] = state; return true }
    fun method_8649(entity: class_1297) = entities.add(entity)
    fun method_8335(except: class_1297?, box: class_238): List<class_1297> =
        entities.filter { it != except && !it.method_31481() && it.method_5829().method_994(box) }
    fun <T : class_1297> method_8390(type: Class<T>, box: class_238, predicate: Predicate<in T>): List<T> =
        method_8335(null, box).filterIsInstance(type).filter { predicate.test(it) }
    fun method_43128(player: class_1657?, x: Double, y: Double, z: Double, sound: class_3414, category: class_3419, volume: Float, pitch: Float) {
        sounds.add(sound to class_243(x, y, z))
    }
    fun method_8396(player: class_1657?, pos: class_2338, sound: class_3414, category: class_3419, volume: Float, pitch: Float) =
        method_43128(player, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, sound, category, volume, pitch)
    fun method_45445(entity: class_1297?, pos: class_2338, sound: class_3414, category: class_3419, volume: Float, pitch: Float) =
        method_43128(null, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, sound, category, volume, pitch)
    open fun method_8406(particle: class_2394, x: Double, y: Double, z: Double, dx: Double, dy: Double, dz: Double) {}
    fun method_39281(pos: class_2338, fluid: class_3611, delay: Int) {}
    open fun method_39279(pos: class_2338, block: class_2248, delay: Int) {}
}

class class_3218(seed: Long = 0) : class_1937(false, seed) {
    val particles = ArrayList<Pair<class_2394, class_243>>()
    private val scheduled = ArrayList<Triple<Long, class_2338, class_2248>>()

    /**
     * Returns the count asked for and records a single point, while the real server level returns
     * how many players the particles were sent to.
     */
    fun method_14199(particle: class_2394, x: Double, y: Double, z: Double, count: Int, dx: Double, dy: Double, dz: Double, speed: Double) =
        count.also { particles.add(particle to class_243(x, y, z)) }
    override fun method_39279(pos: class_2338, block: class_2248, delay: Int) { scheduled.add(Triple(time + delay, pos, block)) }

    fun method_18765(shouldKeepTicking: BooleanSupplier) {
        time++
        scheduled.filter { it.first <= time }.forEach {
            scheduled.remove(it)
            if (method_8320(it.second).method_26204() == it.third) it.third.method_9588(method_8320(it.second), this, it.second, field_9229)
        }
        for (entity in entities.toList()) if (!entity.method_31481()) { entity.field_6012++; entity.method_5773() }
        entities.removeIf { it.method_31481() }
    }
}

class class_6862<T>(val id: class_2960)

object class_3481 {
    @JvmField val field_15494 = class_6862<class_2248>(class_2960("minecraft", "wooden_doors"))
    @JvmField val field_15491 = class_6862<class_2248>(class_2960("minecraft", "wooden_trapdoors"))
}

open class class_2769<T : Comparable<T>>(val name: String, val default: T)
class class_2746(name: String) : class_2769<Boolean>(name, false)
open class class_2754<T>(name: String, default: T) : class_2769<T>(name, default) where T : Enum<T>
class class_2753(name: String) : class_2754<class_2350>(name, class_2350.field_11043)

enum class class_2756 { field_12607, field_12609 }

object class_2741 {
    @JvmField val field_12484 = class_2746("powered")
    @JvmField val field_12548 = class_2746("lit")
    @JvmField val field_12508 = class_2746("waterlogged")
    @JvmField val field_12537 = class_2746("open")
    @JvmField val field_12533 = class_2754("half", class_2756.field_12607)
    @JvmField val field_12525 = class_2753("facing")
}

data class class_2680(private val block: class_2248, private val values: Map<class_2769<*>, Comparable<*>>) {
    fun method_26204() = block
    @Suppress("UNCHECKED_CAST") fun <T : Comparable<T>> method_11654(property: class_2769<T>): T = values[property] as T? ?: error("No ${property.name} on $block")
    /**
     * A property the block lacks is added here, while the real state throws.
     */
    fun <T : Comparable<T>, V : T> method_11657(property: class_2769<T>, value: V) = class_2680(block, values + (property to value))
    fun method_26164(tag: class_6862<class_2248>) = tag in block.tags
    fun method_51366() = block.solid
}

open class class_2248(val name: String, val solid: Boolean, val tags: Set<class_6862<class_2248>>, vararg properties: class_2769<*>) {
    private val defaultState = class_2680(this, properties.associateWith { it.default })
    fun method_9564() = defaultState
    open fun method_9588(state: class_2680, level: class_3218, pos: class_2338, random: class_5819) {}
    override fun toString() = name
}

class class_2323(tags: Set<class_6862<class_2248>>) : class_2248("door", true, tags, class_2741.field_12537, class_2741.field_12533) {
    fun method_10033(entity: class_1297?, level: class_1937, state: class_2680, pos: class_2338, open: Boolean) {
        if (state.method_26204() != this || state.method_11654(field_10945) == open) return
        level.method_8652(pos, state.method_11657(field_10945, open), 10)
        val other = if (state.method_11654(field_10946) == class_2756.field_12607) pos.method_10084() else pos.method_10074()
        // The other half is set directly because no shape updates run here; the real door lets the
        // other half follow through those updates.
        level.method_8320(other).takeIf { it.method_26204() == this }?.let { level.method_8652(other, it.method_11657(field_10945, open), 10) }
        level.method_8396(null, pos, if (open) class_3417.field_14664 else class_3417.field_14541, class_3419.field_15245, 1f, 1f)
    }

    companion object {
        @JvmField val field_10945 = class_2741.field_12537
        @JvmField val field_10946 = class_2741.field_12533
    }
}

class class_2533(tags: Set<class_6862<class_2248>>) : class_2248("trapdoor", true, tags, class_2741.field_12537, class_2741.field_12508) {
    companion object {
        @JvmField val field_11631 = class_2741.field_12537
        @JvmField val field_11626 = class_2741.field_12508
    }
}

class class_2349 : class_2248("fence_gate", true, setOf(), class_2741.field_12537) {
    companion object {
        @JvmField val field_11026 = class_2741.field_12537
    }
}

class class_2269 : class_2248("button", false, setOf(), class_2741.field_12484) {
    fun method_21845(state: class_2680, level: class_1937, pos: class_2338) {
        level.method_8652(pos, state.method_11657(class_2741.field_12484, true), 3)
        // The delay is always 30 ticks, while the real delay depends on the button type.
        level.method_39279(pos, this, 30)
        level.method_8396(null, pos, class_3417.field_14699, class_3419.field_15245, 1f, 1f)
    }

    override fun method_9588(state: class_2680, level: class_3218, pos: class_2338, random: class_5819) {
        // The button always releases, while a real wooden button stays pressed while an arrow lies
        // on it.
        level.method_8652(pos, state.method_11657(class_2741.field_12484, false), 3)
    }
}

class class_2401 : class_2248("lever", false, setOf(), class_2741.field_12484) {
    fun method_21846(state: class_2680, level: class_1937, pos: class_2338): class_2680 {
        val toggled = state.method_11657(class_2741.field_12484, !state.method_11654(class_2741.field_12484))
        level.method_8652(pos, toggled, 3)
        return toggled
    }
}

class class_5540 : class_2248("candle", false, setOf(), class_2741.field_12548) {
    companion object {
        @JvmStatic fun method_35245(state: class_2680) = state.method_26204() is class_5540 && state.method_11654(class_2741.field_12548)
        @JvmStatic fun method_31614(player: class_1657?, state: class_2680, level: class_1937, pos: class_2338) {
            level.method_8652(pos, state.method_11657(class_2741.field_12548, false), 11)
            level.method_8396(null, pos, class_3417.field_26955, class_3419.field_15245, 1f, 1f)
        }
    }
}

class class_2315 : class_2248("dispenser", true, setOf(), class_2741.field_12525) {
    fun method_10011(stack: class_1799): class_2357 = behaviors[stack.method_7909()] ?: class_2347()

    companion object {
        @JvmField val field_10918 = class_2741.field_12525
        private val behaviors = HashMap<class_1792, class_2357>()
        @JvmStatic fun method_10009(item: class_1935, behavior: class_2357) { behaviors[item.method_8389()] = behavior }
    }
}

object class_2246 {
    @JvmField val field_10124 = class_2248("air", false, setOf())
    @JvmField val field_10382 = class_2248("water", false, setOf())
    @JvmField val field_10340 = class_2248("stone", true, setOf())
    @JvmField val field_10149 = class_2323(setOf(class_3481.field_15494))
    @JvmField val field_10137 = class_2533(setOf(class_3481.field_15491))
    @JvmField val field_10188 = class_2349()
    @JvmField val field_10057 = class_2269()
    @JvmField val field_10363 = class_2401()
    @JvmField val field_27099 = class_5540()
    @JvmField val field_10200 = class_2315()
}

open class class_3611 {
    /**
     * Always 5 here, while the real rate differs per fluid, with lava slower.
     */
    fun method_15789(level: class_1937) = 5
}

object class_3612 {
    @JvmField val field_15910 = class_3611()
}

interface class_2394
open class class_2396<T : class_2394>(val alwaysShow: Boolean)
class class_2400(alwaysShow: Boolean) : class_2396<class_2400>(alwaysShow), class_2394

object class_2398 {
    @JvmField val field_11251 = class_2400(false)
}

open class class_239(private val pos: class_243) {
    fun method_17784() = pos
}

/**
 * Side and block position are not kept, so unlike the real hit result they cannot be read back.
 */
class class_3965(pos: class_243, side: class_2350, blockPos: class_2338) : class_239(pos)

class class_3966(private val entity: class_1297) : class_239(entity.method_19538()) {
    fun method_17782() = entity
}

internal fun class_1937.clear(from: class_243, to: class_243): Boolean {
    val steps = (from.method_1022(to) * 4).toInt() + 1
    return (1 until steps).none { method_8320(class_2338.method_49638(from.method_1019(to.method_1020(from).method_1021(it.toDouble() / steps)))).method_51366() }
}

object class_1927 {
    /**
     * Uses a fixed 3 by 3 by 3 grid of box points, while the real exposure sizes its grid by the
     * box and raycasts collision shapes.
     */
    @JvmStatic fun method_17752(source: class_243, entity: class_1297): Float {
        val b = entity.method_5829()
        return (0..26).count { entity.method_37908().clear(source, class_243(b.field_1323 + (b.field_1320 - b.field_1323) * (it % 3) / 2,
            b.field_1322 + (b.field_1325 - b.field_1322) * (it / 3 % 3) / 2, b.field_1321 + (b.field_1324 - b.field_1321) * (it / 9) / 2)) } / 27f
    }
}
