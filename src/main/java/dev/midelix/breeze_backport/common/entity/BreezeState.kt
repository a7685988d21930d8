package dev.midelix.breeze_backport.common.entity

import net.minecraft.class_7094

/**
 * What the breeze is doing, synced to clients; each state names the animation it plays, if any.
 */
enum class BreezeState(val animation: (Breeze) -> class_7094?) {
    IDLE({ null }),
    SLIDING({ it.slide }),
    SHOOTING({ it.shoot }),
    INHALING({ it.longJump }),
    LONG_JUMPING({ it.longJump }),
}
