// Stand-in for Forge's config screen extension point.
package net.minecraftforge.client

import java.util.function.BiFunction
import net.minecraft.class_310
import net.minecraft.client.gui.screens.Screen

class ConfigScreenHandler {
    class ConfigScreenFactory(val screenFunction: BiFunction<class_310, Screen, Screen>)
}
