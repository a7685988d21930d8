// Stand-in for Mojang's DataFixerUpper codecs: a codec only names the value it stands for.
package com.mojang.serialization

class Codec<A>(val value: A?) {
    companion object {
        @JvmStatic fun <A> unit(value: A): Codec<A> = Codec(value)
    }
}

class Dynamic<T>(val value: T?)
