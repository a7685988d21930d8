// Stand-in for the Fragmentum multi-loader library: ids.
package dev.midelix.fragmentum

import net.minecraft.class_2960

object Fragmentum {
    @JvmStatic fun id(namespace: String, path: String) = class_2960(namespace, path)
}
