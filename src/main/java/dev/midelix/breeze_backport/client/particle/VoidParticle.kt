/*
 * Calls method_3085 on its very first method_3070 call and does nothing else per tick. Its
 * provider ignores the type and speed arguments. It builds each instance at the given position and
 * passes zero velocity to the class_3998 base.
 */
package dev.midelix.breeze_backport.client.particle

import net.minecraft.class_2400
import net.minecraft.class_3998
import net.minecraft.class_638
import net.minecraft.class_703
import net.minecraft.class_707

class VoidParticle(
    level: class_638,
    x: Double,
    y: Double,
    z: Double,
) : class_3998(level, x, y, z, 0.0, 0.0, 0.0) {

    override fun method_3070() {
        method_3085()
    }

    companion object {

        fun provider(): class_707<class_2400> = Provider()
    }

    private class Provider : class_707<class_2400> {

        override fun method_3090(
            type: class_2400,
            level: class_638,
            x: Double, y: Double, z: Double,
            xSpeed: Double, ySpeed: Double, zSpeed: Double
        ): class_703 = VoidParticle(level, x, y, z)
    }
}
