// Stand-in for Minecraft 1.20.1's client screens: the client's current screen, texts and buttons.
package net.minecraft

typealias class_437 = net.minecraft.client.gui.screens.Screen

class class_310 {
    @JvmField var field_1755: class_437? = null

    fun method_1507(screen: class_437?) {
        // Null just clears the screen here, while the real client with no world opens the title
        // screen; the size is also fixed rather than the window's.
        field_1755 = screen
        screen?.method_25423(this, 854, 480)
    }

    companion object {
        private val instance = class_310()
        @JvmStatic fun method_1551() = instance
    }
}

/** A translatable text; with no language loaded its string is its key. */
class class_2561 private constructor(private val key: String) {
    fun getString() = key

    companion object {
        @JvmStatic fun method_43471(key: String) = class_2561(key)
    }
}

object class_5244 {
    @JvmField val field_24334 = class_2561.method_43471("gui.done")
}

class class_4185(val message: class_2561, val bounds: List<Int>, private val onPress: class_4241) {
    fun method_25306() = onPress.onPress(this)

    fun interface class_4241 {
        fun onPress(button: class_4185)
    }

    class class_7840(private val message: class_2561, private val onPress: class_4241) {
        private var bounds = listOf(0, 0, 150, 20)
        fun method_46434(x: Int, y: Int, width: Int, height: Int) = apply { bounds = listOf(x, y, width, height) }
        fun method_46431() = class_4185(message, bounds, onPress)
    }

    companion object {
        @JvmStatic fun method_46430(message: class_2561, onPress: class_4241) = class_7840(message, onPress)
    }
}
