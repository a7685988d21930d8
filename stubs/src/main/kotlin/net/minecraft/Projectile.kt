// Stand-in for Minecraft 1.20.1's projectiles: owners, aiming, flight and hits.
package net.minecraft

abstract class class_1676(type: class_1299<out class_1676>, level: class_1937) : class_1297(type, level) {
    private var owner: class_1297? = null
    fun method_7432(owner: class_1297?) { this.owner = owner }
    fun method_24921() = owner
    /**
     * Unlike the real method, this does not turn yaw and pitch to face the new velocity.
     */
    fun method_7485(x: Double, y: Double, z: Double, speed: Float, divergence: Float) {
        val noise = { method_37908().field_9229.method_43059() * 0.0075 * divergence }
        method_18799(class_243(x, y, z).method_1029().method_1031(noise(), noise(), noise()).method_1021(speed.toDouble()))
    }
    fun method_24919(shooter: class_1297, pitch: Float, yaw: Float, roll: Float, speed: Float, divergence: Float) {
        val p = Math.toRadians(pitch.toDouble()); val y = Math.toRadians(yaw.toDouble())
        method_7485(-Math.sin(y) * Math.cos(p), -Math.sin(Math.toRadians((pitch + roll).toDouble())), Math.cos(y) * Math.cos(p), speed, divergence)
        val v = shooter.method_18798()
        method_18799(method_18798().method_1031(v.field_1352, if (shooter.method_24828()) 0.0 else v.field_1351, v.field_1350))
    }
    /**
     * The owner can never be hit here, while a real projectile may hit it after moving clear of
     * it.
     */
    protected open fun method_26958(entity: class_1297) = entity != owner && entity.method_5805() && !entity.method_7325()
    protected open fun method_7488(hit: class_239) {
        if (hit is class_3966) method_7454(hit) else if (hit is class_3965) method_24920(hit)
    }
    protected open fun method_7454(hit: class_3966) {}
    protected open fun method_24920(hit: class_3965) {}
}

abstract class class_1668(type: class_1299<out class_1668>, level: class_1937) : class_1676(type, level) {
    @JvmField var field_7601 = 0.0
    @JvmField var field_7600 = 0.0
    @JvmField var field_7599 = 0.0

    constructor(type: class_1299<out class_1668>, x: Double, y: Double, z: Double, dx: Double, dy: Double, dz: Double, level: class_1937) : this(type, level) {
        method_5814(x, y, z)
        val power = class_243(dx, dy, dz).method_1029().method_1021(0.1)
        field_7601 = power.field_1352; field_7600 = power.field_1351; field_7599 = power.field_1350
    }

    protected open fun method_7466() = 0.95f
    protected open fun method_7468() = true
    protected open fun method_7467(): class_2394 = class_2398.field_11251

    override fun method_5773() {
        super.method_5773()
        val level = method_37908()
        val v = method_18798()
        val steps = (v.method_1033() * 10).toInt() + 1
        for (i in 1..steps) {
            if (level.field_9236) break
            val point = method_19538().method_1019(v.method_1021(i.toDouble() / steps))
            val box = class_238(point, point).method_1014(0.3)
            val entity = level.method_8335(this, box).firstOrNull { method_26958(it) }
            val pos = class_2338.method_49638(point)
            // Any block other than air counts as a hit, water included, while the real projectile
            // hits only collision shapes.
            val hit = entity?.let { class_3966(it) } ?: if (level.method_8320(pos).method_26204() != class_2246.field_10124)
                class_3965(point, class_2350.entries.maxBy { -(it.method_10148() * v.field_1352 + it.method_10164() * v.field_1351 + it.method_10165() * v.field_1350) }, pos) else null
            if (hit != null) { method_7488(hit); break }
        }
        if (method_31481()) return
        method_33574(method_19538().method_1019(v))
        method_18799(v.method_1031(field_7601, field_7600, field_7599).method_1021(method_7466().toDouble()))
        level.method_8406(method_7467(), method_23317(), method_23318() + 0.5, method_23321(), 0.0, 0.0, 0.0)
    }
}
