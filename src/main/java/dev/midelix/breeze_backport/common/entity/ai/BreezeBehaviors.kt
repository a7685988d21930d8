/*
 * Shared helpers for the AI package: a vararg builder for memory-status maps and a unit value for
 * memories that carry no data.
 */
package dev.midelix.breeze_backport.common.entity.ai

import net.minecraft.class_3902
import net.minecraft.class_4140
import net.minecraft.class_4141

/** Builds a map of memory module status requirements. */
fun memoryConditions(vararg entries: Pair<class_4140<*>, class_4141>): Map<class_4140<*>, class_4141> {
    // If a key repeats, mapOf keeps the status from the last pair.
    return mapOf(*entries)
}

/** The shared unit value used when storing memories which contain no actual data. */
val UNIT: class_3902 = class_3902.field_17274
