// Stand-in for Mojang's DataFixerUpper pair.
package com.mojang.datafixers.util

data class Pair<F, S>(private val first: F, private val second: S) {
    fun getFirst(): F = first
    fun getSecond(): S = second

    companion object {
        @JvmStatic fun <F, S> of(first: F, second: S) = Pair(first, second)
    }
}
