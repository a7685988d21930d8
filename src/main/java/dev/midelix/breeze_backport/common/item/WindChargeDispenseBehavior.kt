/*
 * Launches a WindCharge from a block source. method_10135 reads a direction from the source's
 * block state, places the charge one step along it with a randomised velocity and returns the
 * stack, while method_10136 plays the throw sound at the source position.
 */
package dev.midelix.breeze_backport.common.item

import dev.midelix.breeze_backport.common.entity.WindCharge
import dev.midelix.breeze_backport.registry.BreezeBackportSoundEvents
import net.minecraft.class_1799
import net.minecraft.class_2315
import net.minecraft.class_2342
import net.minecraft.class_2347
import net.minecraft.class_243
import net.minecraft.class_3419

internal object WindChargeDispenseBehavior: class_2347() {

    override fun method_10135(source: class_2342, stack: class_1799): class_1799 {
        val level = source.method_10207()
        val direction = source.method_10120().method_11654(class_2315.field_10918)
        val random = level.field_9229
        // Each velocity component starts from the direction's step on that axis and is varied
        // through method_43385 with the same 0.11485 spread, so all three axes share one setting.
        val velocity = class_243(
            random.method_43385(direction.method_10148().toDouble(), 0.11485),
            random.method_43385(direction.method_10164().toDouble(), 0.11485),
            random.method_43385(direction.method_10165().toDouble(), 0.11485),
        )
        // The spawn point is the source position plus the direction step, e.g. a source at (10.5,
        // 64.5, 3.5) with step (1, 0, 0) gives (11.5, 64.5, 3.5).
        val x = source.method_10216() + direction.method_10148()
        val y = source.method_10214() + direction.method_10164()
        val z = source.method_10215() + direction.method_10165()
        val windCharge = WindCharge(level, x, y, z, velocity)
        windCharge.method_18799(velocity)
        level.method_8649(windCharge)
        // The same stack object is returned after method_7934(1), so the caller sees that change.
        stack.method_7934(1)
        return stack
    }

    override fun method_10136(source: class_2342) {
        val level = source.method_10207()
        // The sound category here is field_15245, while the item's own throw uses field_15254.
        level.method_43128(
            null,
            source.method_10216(),
            source.method_10214(),
            source.method_10215(),
            BreezeBackportSoundEvents.WIND_CHARGE_THROW,
            class_3419.field_15245,
            0.5f,
            0.4f / (level.field_9229.method_43057() * 0.4f + 0.8f)
        )
    }
}
