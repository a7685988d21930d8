package dev.midelix.ancient_remnants.config

import net.minecraft.class_2561
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_5244

object ConfigScreen {

    /**
     * The mod has no settings, so the screen holds its title and a Done button back to [parent].
     */
    fun create(parent: class_437): class_437 = object : class_437(class_2561.method_43471("ancient_remnants.config.title")) {
        override fun method_25426() {
            method_37063(
                class_4185.method_46430(class_5244.field_24334) { method_25419() }
                    .method_46434(field_22789 / 2 - 100, field_22790 - 27, 200, 20)
                    .method_46431())
        }

        override fun method_25419() {
            field_22787!!.method_1507(parent)
        }
    }
}
