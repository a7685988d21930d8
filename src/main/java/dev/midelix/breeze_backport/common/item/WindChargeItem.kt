/*
 * Throws a WindCharge when the item is used. The charge starts at the player's position and is
 * aimed with method_24919 from the player's two angle values. Then a throw sound plays, a cooldown
 * keyed by this item starts, a stat is awarded, and method_7934(1) is applied to the held stack
 * unless field_7477 is set.
 */
package dev.midelix.breeze_backport.common.item

import dev.midelix.breeze_backport.common.entity.WindCharge
import dev.midelix.breeze_backport.registry.BreezeBackportSoundEvents
import net.minecraft.class_1268
import net.minecraft.class_1271
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_3419
import net.minecraft.class_3468

internal class WindChargeItem(
    properties: class_1792.class_1793,
) : class_1792(properties) {

    override fun method_7836(
        level: class_1937,
        player: class_1657,
        hand: class_1268,
    ): class_1271<class_1799> {
        // Only the branch where field_9236 is false creates and adds the entity. The sound,
        // cooldown, stat and stack steps below run in both cases, and the same flag goes into the
        // returned result.
        if (!level.field_9236) {
            val windCharge = WindCharge(
                player, level,
                player.method_23317(),
                player.method_23320(),
                player.method_23321())
            windCharge.method_24919(player, player.method_36455(), player.method_36454(), 0f, 1.5f, 1f)
            level.method_8649(windCharge)
        }
        // The last argument is 0.4 / (r * 0.4 + 0.8): r = 0 gives 0.5 and r = 0.5 gives 0.4. The
        // middle coordinate comes from method_23318, not from the method_23320 used to place the
        // charge.
        level.method_43128(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            BreezeBackportSoundEvents.WIND_CHARGE_THROW,
            class_3419.field_15254,
            0.5f,
            0.4f / (level.method_8409().method_43057() * 0.4f + 0.8f))
        val itemStack = player.method_5998(hand)
        player.method_7357().method_7906(this, COOLDOWN)
        player.method_7259(class_3468.field_15372.method_14956(this))
        if (!player.method_31549().field_7477) {
            itemStack.method_7934(1)
        }
        return class_1271.method_29237(itemStack, level.field_9236)
    }

    private companion object {
        /**
         * Passed to method_7906 on every use, keyed by this item.
         */
        const val COOLDOWN = 10
    }
}
