// Stand-in for Forge's side-bound code runner and mod loading context.
package net.minecraftforge.fml

import java.io.Serializable
import java.util.function.Supplier
import net.minecraftforge.api.distmarker.Dist

object DistExecutor {
    /**
     * The side is a settable field that defaults to CLIENT, while Forge reads the running side.
     */
    @JvmField var dist = Dist.CLIENT

    @JvmStatic fun safeRunWhenOn(dist: Dist, toRun: Supplier<SafeRunnable>) {
        if (dist == this.dist) toRun.get().run()
    }

    fun interface SafeRunnable : Runnable, Serializable
}

class ModLoadingContext private constructor() {
    val extensions = HashMap<Class<*>, Supplier<*>>()

    fun <T> registerExtensionPoint(point: Class<T>, extension: Supplier<T>) { extensions[point] = extension }

    companion object {
        private val instance = ModLoadingContext()
        @JvmStatic fun get() = instance
    }
}
