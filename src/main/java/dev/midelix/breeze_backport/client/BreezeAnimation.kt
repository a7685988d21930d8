/*
 * Holds the breeze's keyframe clips as built class_7184 values; pos and move turn (seconds,
 * offset) pairs into the class_7179 channels that each builder attaches to a named model part.
 */
package dev.midelix.breeze_backport.client

import net.minecraft.class_7179
import net.minecraft.class_7184
import net.minecraft.class_7186
import net.minecraft.class_7187
import org.joml.Vector3f

/**
 * Keyframe animations over the parts ModelBreeze builds, played from the breeze's animation
 * states. Times are in seconds; a finished animation holds its last keyframe while its state runs.
 */
object BreezeAnimation {

    val SHOOT: class_7184 = class_7184.class_7185.method_41818(1.125f)
        .method_41820("head", move(0f to pos(0f, 0f, 0f), 0.5f to pos(0f, 0f, 2f), 0.75f to pos(0f, 0f, -2f), 1.125f to pos(0f, 0f, 0f)))
        .method_41821()

    val SLIDE: class_7184 = class_7184.class_7185.method_41818(0.2f)
        .method_41820("head", move(0f to pos(0f, 0f, 0f), 0.2f to pos(0f, 0f, -2f)))
        .method_41820("wind_top", move(0f to pos(0f, 0f, 0f), 0.2f to pos(0f, 0f, 2f)))
        .method_41821()

    /**
     * Starts where SLIDE ends (head z -2, wind_top z 2) and brings both back to 0 in 0.1 s; Breeze
     * plays it whenever its state changes away from SLIDING.
     */
    val SLIDE_BACK: class_7184 = class_7184.class_7185.method_41818(0.1f)
        .method_41820("head", move(0f to pos(0f, 0f, -2f), 0.1f to pos(0f, 0f, 0f)))
        .method_41820("wind_top", move(0f to pos(0f, 0f, 2f), 0.1f to pos(0f, 0f, 0f)))
        .method_41821()

    val JUMP: class_7184 = class_7184.class_7185.method_41818(0.5f)
        .method_41820("head", move(0f to pos(0f, 0f, 0f), 0.2f to pos(0f, -2f, 0f), 0.5f to pos(0f, 1f, 0f)))
        .method_41820("wind_bottom", move(0f to pos(0f, 0f, 0f), 0.2f to pos(0f, 1f, 0f), 0.5f to pos(0f, -1f, 0f)))
        .method_41821()

    private fun pos(x: Float, y: Float, z: Float) = class_7187.method_41823(x, y, z)
    /**
     * Each pair becomes one class_7186 keyframe at its time with the class_7181.field_37884
     * setting, and all of them share one class_7179 on the field_37886 target, in the order given.
     */
    private fun move(vararg frames: Pair<Float, Vector3f>) =
        class_7179(class_7179.class_7183.field_37886, *frames.map { class_7186(it.first, it.second, class_7179.class_7181.field_37884) }.toTypedArray())
}
