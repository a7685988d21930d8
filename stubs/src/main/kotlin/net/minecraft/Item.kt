// Stand-in for Minecraft 1.20.1's items, stacks, spawn eggs and dispenser behaviours.
package net.minecraft

interface class_1935 {
    fun method_8389(): class_1792
}

open class class_1792(settings: class_1793) : class_1935 {
    override fun method_8389() = this
    open fun method_7836(level: class_1937, player: class_1657, hand: class_1268): class_1271<class_1799> =
        class_1271(class_1269.field_5811, player.method_5998(hand))
    open fun method_7884(context: class_1838) = class_1269.field_5811
    override fun toString() = class_7923.field_41178.method_10221(this).toString()

    class class_1793
}

class class_1799(private val item: class_1792, private var count: Int) {
    constructor(item: class_1935) : this(item.method_8389(), 1)

    private var nbt: class_2487? = null
    fun method_7909() = item
    fun method_7947() = count
    fun method_7934(amount: Int) { count -= amount }
    fun method_7960() = this === field_8037 || count <= 0
    fun method_7969() = nbt
    fun method_7948() = nbt ?: class_2487().also { nbt = it }
    override fun toString() = "$count $item${nbt?.let { " $it" } ?: ""}"

    companion object {
        @JvmField val field_8037 = class_1799(class_1792(class_1792.class_1793()), 0)
    }
}

enum class class_1269 { field_5812, field_5811, field_21466 }

class class_1271<T>(val result: class_1269, private val value: T) {
    fun method_5466() = value

    companion object {
        @JvmStatic fun <T> method_29237(value: T, swingHand: Boolean) = class_1271(if (swingHand) class_1269.field_5812 else class_1269.field_21466, value)
    }
}

class class_1838(private val player: class_1657, private val hand: class_1268, private val pos: class_2338) {
    fun method_8045() = player.method_37908()
    fun method_8036() = player
    fun method_8037() = pos
    fun method_8041() = player.method_5998(hand)
}

class class_1826(private val type: class_1299<out class_1308>, val backgroundColor: Int, val highlightColor: Int, settings: class_1793) : class_1792(settings) {
    /**
     * The nbt argument is ignored, while the real egg can read the entity type from the stack's
     * EntityTag.
     */
    fun method_8015(nbt: class_2487?) = type

    override fun method_7884(context: class_1838): class_1269 {
        val level = context.method_8045() as? class_3218 ?: return class_1269.field_5812
        val entity = method_8015(context.method_8041().method_7969()).method_5883(level) ?: return class_1269.field_5811
        val pos = context.method_8037()
        // The entity always spawns centred one block above the clicked position, while the real
        // egg offsets it by the clicked face and also handles spawners.
        entity.method_5814(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5)
        level.method_8649(entity)
        if (!context.method_8036().method_7337()) context.method_8041().method_7934(1)
        return class_1269.field_21466
    }
}

class class_2342(private val level: class_3218, private val pos: class_2338) {
    fun method_10207() = level
    fun method_10120() = level.method_8320(pos)
    fun method_10216() = pos.x + 0.5
    fun method_10214() = pos.y + 0.5
    fun method_10215() = pos.z + 0.5
}

fun interface class_2357 {
    fun method_6857(source: class_2342, stack: class_1799): class_1799
}

open class class_2347 : class_2357 {
    override fun method_6857(source: class_2342, stack: class_1799): class_1799 {
        val result = method_10135(source, stack)
        method_10136(source)
        return result
    }
    /**
     * Returns the stack untouched, while the real default behaviour ejects one item from it.
     */
    protected open fun method_10135(source: class_2342, stack: class_1799) = stack
    protected open fun method_10136(source: class_2342) {}
}
