// Stand-in for Minecraft 1.20.1's screen (class_437): its title and the buttons it was given.
package net.minecraft.client.gui.screens

import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_4185

open class Screen(@JvmField protected val field_22785: class_2561) {
    @JvmField protected var field_22787: class_310? = null
    @JvmField protected var field_22789 = 0
    @JvmField protected var field_22790 = 0
    val buttons = ArrayList<class_4185>()

    fun method_25440() = field_22785
    fun method_25423(client: class_310, width: Int, height: Int) {
        field_22787 = client; field_22789 = width; field_22790 = height
        buttons.clear()
        method_25426()
    }
    protected open fun method_25426() {}
    open fun method_25419() { field_22787?.method_1507(null) }
    /**
     * Only records the button, whereas vanilla also adds it to the lists that draw it and pass it
     * input.
     */
    protected fun method_37063(button: class_4185) = button.also { buttons.add(it) }
}
