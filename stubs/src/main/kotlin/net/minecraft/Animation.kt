// Stand-in for Minecraft 1.20.1's entity animation states and keyframe animations.
package net.minecraft

import org.joml.Vector3f

class class_7094 {
    private var updatedAt = Long.MAX_VALUE
    private var timeRunning = 0L
    fun method_41322(age: Int) { updatedAt = age * 1000L / 20; timeRunning = 0 }
    fun method_41325() { updatedAt = Long.MAX_VALUE }
    fun method_41327() = updatedAt != Long.MAX_VALUE
    fun method_43686(progress: Float, speed: Float) {
        if (!method_41327()) return
        val now = (progress * 1000 / 20).toLong()
        timeRunning += ((now - updatedAt) * speed).toLong()
        updatedAt = now
    }
    fun method_43687() = timeRunning
}

class class_7186(val timestamp: Float, val target: Vector3f, val interpolation: class_7179.class_7180)

class class_7179(val target: class_7182, vararg val keyframes: class_7186) {
    fun interface class_7180 {
        fun apply(dest: Vector3f, delta: Float, keyframes: Array<out class_7186>, start: Int, end: Int, scale: Float): Vector3f
    }

    fun interface class_7182 {
        fun apply(part: class_630, vec: Vector3f)
    }

    object class_7181 {
        @JvmField val field_37884 = class_7180 { dest, delta, keyframes, start, end, scale ->
            val a = keyframes[start].target
            val b = keyframes[end].target
            dest.apply { x = (a.x + (b.x - a.x) * delta) * scale; y = (a.y + (b.y - a.y) * delta) * scale; z = (a.z + (b.z - a.z) * delta) * scale }
        }
    }

    object class_7183 {
        @JvmField val field_37886 = class_7182 { part, vec -> part.method_41920(vec) }
    }
}

class class_7184(val boneAnimations: Map<String, List<class_7179>>) {
    class class_7185(length: Float) {
        private val bones = LinkedHashMap<String, MutableList<class_7179>>()
        fun method_41820(bone: String, transformation: class_7179) = apply { bones.getOrPut(bone) { ArrayList() }.add(transformation) }
        fun method_41821() = class_7184(bones)

        companion object {
            @JvmStatic fun method_41818(length: Float) = class_7185(length)
        }
    }
}

object class_7187 {
    @JvmStatic fun method_41823(x: Float, y: Float, z: Float) = Vector3f(x, -y, z)

    @JvmStatic fun method_41827(model: class_5597<*>, animation: class_7184, runningMillis: Long, scale: Float, temp: Vector3f) {
        // seconds never wraps, and the builder drops its length. In the game, running time is
        // wrapped by the animation length for looping animations, whereas here a looping animation
        // stays on its last keyframe pose.
        val seconds = runningMillis / 1000f
        for ((bone, transformations) in animation.boneAnimations) model.method_41909(bone).ifPresent { part ->
            for (t in transformations) {
                val i = maxOf(0, t.keyframes.indexOfFirst { seconds <= it.timestamp }.let { if (it < 0) t.keyframes.size else it } - 1)
                val j = minOf(t.keyframes.size - 1, i + 1)
                val delta = if (i == j) 0f else ((seconds - t.keyframes[i].timestamp) / (t.keyframes[j].timestamp - t.keyframes[i].timestamp)).coerceIn(0f, 1f)
                t.target.apply(part, t.keyframes[j].interpolation.apply(temp, delta, t.keyframes, i, j, scale))
            }
        }
    }
}
