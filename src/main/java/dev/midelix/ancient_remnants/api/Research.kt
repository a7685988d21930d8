package dev.midelix.ancient_remnants.api

import com.mojang.serialization.Codec

/**
 * A research entry. Its id, taken from its file name in a data pack, is all the mod reads, so any
 * JSON body (`{}` at its plainest) decodes to this one value.
 */
data object Research {
    val CODEC: Codec<Research> = Codec.unit(Research)
}
