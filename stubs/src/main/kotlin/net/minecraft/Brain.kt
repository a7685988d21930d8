// Stand-in for Minecraft 1.20.1's mob brains: memories, sensors, activities and the vanilla behaviours.
package net.minecraft

import com.google.common.collect.ImmutableList
import com.mojang.datafixers.util.Pair
import com.mojang.serialization.Codec
import com.mojang.serialization.Dynamic
import java.util.Optional
import java.util.function.Function
import java.util.function.Predicate

class class_4140<U>(val codec: Optional<Codec<U>>) {
    companion object {
        private fun <U> of() = class_4140<U>(Optional.empty())
        @JvmField val field_18446 = of<class_1297>()
        @JvmField val field_18442 = of<List<class_1309>>()
        @JvmField val field_18443 = of<List<class_1657>>()
        @JvmField val field_30243 = of<class_1309>()
        @JvmField val field_19293 = of<Long>()
        @JvmField val field_22355 = of<class_1309>()
        @JvmField val field_18445 = of<class_4142>()
        @JvmField val field_18451 = of<class_1282>()
        @JvmField val field_18452 = of<class_1309>()
        @JvmField val field_18449 = of<Any>()
    }
}

enum class class_4141 { field_18456, field_18457, field_18458 }

class class_4168 {
    companion object {
        @JvmField val field_18594 = class_4168()
        @JvmField val field_18595 = class_4168()
        @JvmField val field_22396 = class_4168()
    }
}

/**
 * The range is not stored here. The game's walk target keeps it as the distance at which the
 * target counts as reached.
 */
class class_4142(val pos: class_243, private val speed: Float, range: Int) {
    fun method_19095() = speed
}

abstract class class_4148<in E : class_1309> {
    private var cooldown = 0
    abstract fun method_19099(): Set<class_4140<*>>
    protected abstract fun method_19101(level: class_3218, entity: E)
    fun method_19100(level: class_3218, entity: E) {
        // The first call senses at once, and after that sensing comes every 21 ticks, because the
        // post-decrement checks 20 down to 0 after each reset. The game's sensors start at a
        // random offset below 20 and sense every 20 ticks.
        if (cooldown-- <= 0) { cooldown = 20; method_19101(level, entity) }
    }

    companion object {
        @JvmStatic fun method_36982(entity: class_1309, target: class_1309): Boolean {
            val range = if (entity.method_18868().method_18904(class_4140.field_22355).orElse(null) == target) Double.MAX_VALUE else 16.0
            return target != entity && target.method_5805() && class_1301.field_6156.test(target) && entity.method_5858(target) <= range * range
        }
    }
}

class class_4149<U : class_4148<*>>(private val factory: () -> U) {
    fun method_19102() = factory()

    companion object {
        private fun nearby(level: class_3218, entity: class_1309) =
            level.method_8390(class_1309::class.java, entity.method_5829().method_1014(16.0)) { it != entity }.sortedBy { entity.method_5858(it) }

        private fun <E : class_1309> sensor(output: class_4140<*>, sense: (class_3218, E) -> Unit) = class_4149<class_4148<E>> {
            object : class_4148<E>() {
                override fun method_19099() = setOf(output)
                override fun method_19101(level: class_3218, entity: E) = sense(level, entity)
            }
        }

        @JvmField val field_18466 = sensor<class_1309>(class_4140.field_18442) { level, entity ->
            entity.method_18868().method_18878(class_4140.field_18442, nearby(level, entity))
        }
        @JvmField val field_18467 = sensor<class_1309>(class_4140.field_18443) { level, entity ->
            entity.method_18868().method_18878(class_4140.field_18443, nearby(level, entity).filterIsInstance<class_1657>())
        }
        @JvmField val field_18469 = sensor<class_1309>(class_4140.field_18452) { _, entity ->
            val attacker = entity.method_18868().method_18904(class_4140.field_18451).map { it.method_5529() }.orElse(null)
            if (attacker is class_1309) entity.method_18868().method_18878(class_4140.field_18452, attacker)
            else entity.method_18868().method_18875(class_4140.field_18452)
        }
    }
}

class class_4095<E : class_1309>(memoryTypes: Collection<class_4140<*>>, sensorTypes: Collection<class_4149<out class_4148<in E>>>) {
    private class Memory(val value: Any, var expiry: Long)

    private val memories = HashMap<class_4140<*>, Optional<Memory>>().apply { memoryTypes.forEach { put(it, Optional.empty()) } }
    private val sensors = sensorTypes.map { it.method_19102() }
    private val tasks = ArrayList<kotlin.Pair<Int, kotlin.Pair<class_4168, class_7893<in E>>>>()
    private val conditions = HashMap<class_4168, Set<Pair<class_4140<*>, class_4141>>>()
    private var core = setOf<class_4168>()
    private var default = class_4168.field_18595
    private var active = setOf<class_4168>()

    @Suppress("UNCHECKED_CAST")
    fun <U> method_18904(type: class_4140<U>): Optional<U> =
        (memories[type] ?: throw IllegalStateException("Unregistered memory fetched")).map { it.value as U }
    fun <U> method_18878(type: class_4140<U>, value: U) = method_24525(type, value, Long.MAX_VALUE)
    fun <U> method_24525(type: class_4140<U>, value: U, expiry: Long) {
        if (type in memories) memories[type] = Optional.ofNullable(value?.takeUnless { it is Collection<*> && it.isEmpty() }).map { Memory(it, expiry) }
    }
    fun method_18875(type: class_4140<*>) { if (type in memories) memories[type] = Optional.empty() }
    fun method_18896(type: class_4140<*>) = memories[type]?.isPresent == true
    fun method_18876(type: class_4140<*>, state: class_4141): Boolean {
        val memory = memories[type] ?: return false
        return state == class_4141.field_18458 || (state == class_4141.field_18456) == memory.isPresent
    }

    fun method_18890(activities: Set<class_4168>) { core = activities }
    fun method_18897(activity: class_4168) { default = activity }
    fun method_24536() { active = core + default }
    fun method_18882(activity: class_4168, begin: Int, list: ImmutableList<out class_7893<in E>>) =
        method_18881(activity, list.mapIndexed { i, task -> Pair.of(begin + i, task) })
    fun method_18881(activity: class_4168, list: List<Pair<Int, out class_7893<in E>>>) = method_24529(activity, list, setOf())
    fun method_24529(activity: class_4168, list: List<Pair<Int, out class_7893<in E>>>, required: Set<Pair<class_4140<*>, class_4141>>) {
        conditions[activity] = required
        list.forEach { tasks.add(it.getFirst() to (activity to it.getSecond())) }
        tasks.sortBy { it.first }
    }
    fun method_24531(activities: List<class_4168>) {
        val first = activities.firstOrNull { a -> conditions[a].orEmpty().all { method_18876(it.getFirst(), it.getSecond()) } } ?: return
        active = core + first
    }

    fun method_19542(level: class_3218, entity: E) {
        memories.replaceAll { _, memory -> memory.filter { --it.expiry > 0 } }
        sensors.forEach { it.method_19100(level, entity) }
        val time = level.method_8510()
        for ((_, task) in tasks) if (task.first in active && task.second.method_18921() == class_4097.class_4098.field_18337)
            task.second.method_18922(level, entity, time)
        for ((_, task) in tasks) if (task.second.method_18921() == class_4097.class_4098.field_18338) task.second.method_18923(level, entity, time)
    }

    class class_5303<E : class_1309>(private val memories: Collection<class_4140<*>>, private val sensors: Collection<class_4149<out class_4148<in E>>>) {
        /**
         * The saved data is ignored, so each brain starts with every memory empty. The game's
         * profile restores saved memories from that data.
         */
        fun method_28335(dynamic: Dynamic<*>): class_4095<E> = class_4095(memories, sensors)
    }

    companion object {
        @JvmStatic fun <E : class_1309> method_28311(memories: Collection<class_4140<*>>, sensors: Collection<class_4149<out class_4148<in E>>>): class_5303<E> = class_5303(memories, sensors)
    }
}

interface class_7893<E : class_1309> {
    fun method_18921(): class_4097.class_4098
    fun method_18922(level: class_3218, entity: E, time: Long): Boolean
    fun method_18923(level: class_3218, entity: E, time: Long)
    fun method_18925(level: class_3218, entity: E, time: Long)
}

open class class_7894<E : class_1309>(private val start: (class_3218, E) -> Boolean) : class_7893<E> {
    override fun method_18921() = class_4097.class_4098.field_18337
    override fun method_18922(level: class_3218, entity: E, time: Long) = start(level, entity)
    override fun method_18923(level: class_3218, entity: E, time: Long) {}
    override fun method_18925(level: class_3218, entity: E, time: Long) {}
}

abstract class class_4097<E : class_1309>(private val required: Map<class_4140<*>, class_4141>, private val minRunTime: Int = 60, private val maxRunTime: Int = 60) : class_7893<E> {
    private var status = class_4098.field_18337
    private var endTime = 0L

    override fun method_18921() = status
    override fun method_18922(level: class_3218, entity: E, time: Long): Boolean {
        if (!required.all { entity.method_18868().method_18876(it.key, it.value) } || !method_18919(level, entity)) return false
        status = class_4098.field_18338
        endTime = time + minRunTime + level.field_9229.method_43048(maxRunTime + 1 - minRunTime)
        method_18920(level, entity, time)
        return true
    }
    override fun method_18923(level: class_3218, entity: E, time: Long) {
        if (time <= endTime && method_18927(level, entity, time)) method_18924(level, entity, time) else method_18925(level, entity, time)
    }
    override fun method_18925(level: class_3218, entity: E, time: Long) {
        status = class_4098.field_18337
        method_18926(level, entity, time)
    }
    protected open fun method_18919(level: class_3218, entity: E) = true
    protected open fun method_18920(level: class_3218, entity: E, time: Long) {}
    protected open fun method_18924(level: class_3218, entity: E, time: Long) {}
    protected open fun method_18926(level: class_3218, entity: E, time: Long) {}
    protected open fun method_18927(level: class_3218, entity: E, time: Long) = false

    enum class class_4098 { field_18337, field_18338 }
}

class class_4125(private val chance: Float) : class_4097<class_1308>(mapOf()) {
    override fun method_18919(level: class_3218, entity: class_1308) = entity.method_5799()
    override fun method_18927(level: class_3218, entity: class_1308, time: Long) = method_18919(level, entity)
    override fun method_18924(level: class_3218, entity: class_1308, time: Long) {
        // On a roll below chance this adds 0.04 upward speed directly, whereas the game's task
        // triggers the jump control instead.
        if (level.field_9229.method_43057() < chance) entity.method_18799(entity.method_18798().method_1031(0.0, 0.04, 0.0))
    }
}

class class_4110(min: Int, max: Int) : class_4097<class_1308>(mapOf(class_4140.field_18446 to class_4141.field_18456), min, max) {
    override fun method_18927(level: class_3218, entity: class_1308, time: Long) = entity.method_18868().method_18896(class_4140.field_18446)
    override fun method_18924(level: class_3218, entity: class_1308, time: Long) {
        entity.method_18868().method_18904(class_4140.field_18446).ifPresent {
            // Sets the yaw at once to face the remembered entity. For example, a target 1 block
            // along +z gives atan2(1, 0) = 90, so the yaw is 0. The game's task aims the head
            // through the look control instead.
            entity.method_36456(Math.toDegrees(Math.atan2(it.method_23321() - entity.method_23321(), it.method_23317() - entity.method_23317())).toFloat() - 90f)
        }
    }
}

class class_4101(min: Int, max: Int) : class_4097<class_1309>(mapOf(), min, max) {
    override fun method_18927(level: class_3218, entity: class_1309, time: Long) = true
}

open class class_4112(min: Int, max: Int) : class_4097<class_1308>(mapOf(class_4140.field_18445 to class_4141.field_18456), min, max) {
    override fun method_18920(level: class_3218, entity: class_1308, time: Long) {
        val target = entity.method_18868().method_18904(class_4140.field_18445).get()
        entity.method_5942().method_6337(target.pos.field_1352, target.pos.field_1351, target.pos.field_1350, target.method_19095().toDouble())
    }
    override fun method_18927(level: class_3218, entity: class_1308, time: Long) =
        entity.method_18868().method_18896(class_4140.field_18445) && !entity.method_5942().method_6357()
    override fun method_18926(level: class_3218, entity: class_1308, time: Long) {
        entity.method_5942().method_6340()
        entity.method_18868().method_18875(class_4140.field_18445)
    }
}

class class_4118<E : class_1309>(private val tasks: List<Pair<out class_7893<in E>, Int>>) : class_4097<E>(mapOf(), 1, 1) {
    private var running: class_7893<in E>? = null
    override fun method_18920(level: class_3218, entity: E, time: Long) {
        var roll = level.field_9229.method_43048(tasks.sumOf { it.getSecond() })
        // Weights pick a single task: with weights 2, 1, 1 and a roll of 2, the roll drops to 0
        // and then -1, which chooses the second task. If that task fails to start, this task fails
        // too, whereas the game's random task tries the others in shuffled order.
        running = tasks.first { roll -= it.getSecond(); roll < 0 }.getFirst().takeIf { it.method_18922(level, entity, time) }
    }
    override fun method_18927(level: class_3218, entity: E, time: Long) = running?.method_18921() == class_4098.field_18338
    override fun method_18922(level: class_3218, entity: E, time: Long) = super.method_18922(level, entity, time) && running != null
    override fun method_18923(level: class_3218, entity: E, time: Long) {
        running?.method_18923(level, entity, time)
        if (!method_18927(level, entity, time)) method_18925(level, entity, time)
    }
}

object class_4818 {
    @JvmStatic fun method_47014(speed: Float) = class_7894<class_1314> { level, entity ->
        if (entity.method_18868().method_18896(class_4140.field_18445)) return@class_7894 false
        val r = level.field_9229
        // Picks a point up to 10 blocks off on x and z (nextInt(21) - 10) at the same height, with
        // no path check. The game's stroll task asks a target finder that may change the height or
        // find nothing.
        val target = entity.method_19538().method_1031(r.method_43048(21) - 10.0, 0.0, r.method_43048(21) - 10.0)
        entity.method_18868().method_18878(class_4140.field_18445, class_4142(target, speed, 0))
        true
    }
}

object class_4824 {
    @JvmStatic fun <E : class_1308> method_47119(targetGetter: Function<E, Optional<out class_1309>>) = class_7894<E> { _, entity ->
        val brain = entity.method_18868()
        if (brain.method_18896(class_4140.field_22355)) return@class_7894 false
        val target = targetGetter.apply(entity).orElse(null)?.takeIf { class_4148.method_36982(entity, it) } ?: return@class_7894 false
        brain.method_18878(class_4140.field_22355, target)
        brain.method_18875(class_4140.field_19293)
        true
    }
}

object class_4828 {
    @JvmStatic fun <E : class_1308> method_47138(invalid: Predicate<class_1309>) = class_7894<E> { level, entity ->
        val target = entity.method_18868().method_18904(class_4140.field_22355).orElse(null) ?: return@class_7894 false
        if (!invalid.test(target) && target.method_5805() && target.method_37908() == level) return@class_7894 false
        entity.method_18868().method_18875(class_4140.field_22355)
        true
    }
}
