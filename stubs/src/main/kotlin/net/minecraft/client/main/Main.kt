// Stand-in for Minecraft's client start, doing the loader's part as README describes.
package net.minecraft.client.main

import dev.midelix.fragmentum.api.registry.FragmentumRegistry
import java.nio.file.Files
import java.nio.file.Paths
import java.util.function.Consumer
import net.fabricmc.api.*
import net.fabricmc.fabric.api.client.rendering.v1.CoreShaderRegistrationCallback
import net.fabricmc.fabric.api.itemgroup.v1.*
import net.minecraft.*
import net.minecraft.client.gui.screens.Screen
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory
import net.minecraftforge.client.event.RegisterShadersEvent
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.*
import net.neoforged.fml.ModContainer
import net.neoforged.neoforge.client.gui.IConfigScreenFactory

class StartedMod(
    val tab: (class_5321<class_1761>, class_1761.class_8128) -> List<class_1799>,
    val shaders: () -> List<Pair<class_5944, Consumer<class_5944>>> = { listOf() },
    val configScreen: ((Screen) -> Screen)? = null,
)

object Main {
    private val classes = Main::class.java.classLoader

    @JvmStatic fun main(args: Array<String>) {
        val mod = start(args.firstOrNull() ?: error("Usage: forge|neoforge|fabric [data pack folder]"))
        FragmentumRegistry.registerAll()
        class_1144.reload()
        for (key in class_7923.field_41167.method_10235()) println("$key: ${class_7923.field_41167.method_10223(key)!!.method_10235().filter { it.method_12836() != "minecraft" }}")
        val parameters = class_1761.class_8128(DataPackRegistries.load(args.getOrNull(1)?.let { Paths.get(it) }))
        for (tab in listOf(class_7706.field_41060, class_7706.field_40205)) println("Tab ${tab.method_29177()}: ${mod.tab(tab, parameters)}")
        mod.shaders().forEach { (shader, onLoaded) -> onLoaded.accept(shader); println("Shader ${shader.id} loaded") }
        mod.configScreen?.let { create ->
            val client = class_310.method_1551()
            val modList = Screen(class_2561.method_43471("fml.menu.mods.title")).also(client::method_1507)
            val screen = create(modList).also(client::method_1507)
            screen.buttons.forEach { it.method_25306() }
            println("Screen ${screen.method_25440().getString()}, ${screen.buttons.map { it.message.getString() }} pressed: back to mod list ${client.field_1755 === modList}")
        }
        play()
    }

    fun start(loader: String): StartedMod = when (loader) {
        "forge" -> {
            modClasses("META-INF/mods.toml") { it.getAnnotation(net.minecraftforge.fml.common.Mod::class.java)?.value }.forEach { it.getConstructor().newInstance() }
            val bus = FMLJavaModLoadingContext.get().modEventBus
            StartedMod({ key, p -> bus.post(net.minecraftforge.event.BuildCreativeModeTabContentsEvent(key, p)).entries }, { bus.post(RegisterShadersEvent(class_5912())).shaders }) {
                (ModLoadingContext.get().extensions[ConfigScreenFactory::class.java]!!.get() as ConfigScreenFactory).screenFunction.apply(class_310.method_1551(), it)
            }
        }
        "neoforge" -> {
            val bus = BusBuilder.builder().build()
            val container = ModContainer(modId("META-INF/neoforge.mods.toml"))
            modClasses("META-INF/neoforge.mods.toml") { c -> c.getAnnotation(net.neoforged.fml.common.Mod::class.java)?.takeIf { Dist.CLIENT in it.dist }?.value }
                .map { it.constructors.single() }.forEach { c -> c.newInstance(*c.parameterTypes.map { if (it == IEventBus::class.java) bus else container }.toTypedArray()) }
            StartedMod({ key, p -> bus.post(net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent(key, p)).entries }) {
                container.getCustomExtension(IConfigScreenFactory::class.java).get().createScreen(container, it)
            }
        }
        "fabric" -> {
            fabricEntrypoints("main").forEach { (it as ModInitializer).onInitialize() }
            fabricEntrypoints("client").forEach { (it as ClientModInitializer).onInitializeClient() }
            StartedMod({ key, p -> FabricItemGroupEntries(p).also(ItemGroupEvents.modifyEntriesEvent(key).invoker()::modifyEntries).entries }, {
                ArrayList<Pair<class_5944, Consumer<class_5944>>>().also { shaders ->
                    CoreShaderRegistrationCallback.EVENT.invoker().registerShaders { id, format, onLoaded -> shaders.add(class_5944(class_5912(), id, format) to onLoaded) }
                }
            })
        }
        else -> error("Unknown loader $loader")
    }

    private fun modId(metadata: String) = Regex("modId=\"([^\"]+)\"").find(classes.getResource(metadata)!!.readText())!!.groupValues[1]

    private fun modClasses(metadata: String, annotatedId: (Class<*>) -> String?): List<Class<*>> {
        val root = Paths.get(classes.getResource(metadata)!!.toURI()).parent.parent
        return Files.walk(root).toList().map { root.relativize(it).toString() }.filter { it.endsWith(".class") }.sorted()
            .map { Class.forName(it.removeSuffix(".class").replace(root.fileSystem.separator, "."), false, classes) }
            .filter { annotatedId(it) == modId(metadata) }
    }

    // Each entry must name a class with a no-argument constructor, while real Fabric also accepts
    // field and method references and language adapters.
    private fun fabricEntrypoints(kind: String) = Regex("\"$kind\": \\[([^]]*)]").find(classes.getResource("fabric.mod.json")!!.readText())!!.groupValues[1]
        .let { Regex("\"([^\"]+)\"").findAll(it) }.map { Class.forName(it.groupValues[1]).getConstructor().newInstance() }.toList()

    private fun play() {
        val windCharge = class_7923.field_41178.method_10223(class_2960("breeze_backport", "wind_charge")) ?: return println("No wind charge to play with")
        val level = class_3218(1)
        for (x in -8..8) for (z in -8..8) level.method_8501(class_2338(x, -1, z), class_2246.field_10340.method_9564())
        val door = class_2338(0, 0, 4)
        level.method_8501(door, class_2246.field_10149.method_9564())
        level.method_8501(door.method_10084(), class_2246.field_10149.method_9564().method_11657(class_2741.field_12533, class_2756.field_12609))
        val player = class_1657(level).apply { method_5814(0.5, 0.0, 0.5); level.method_8649(this) }
        player.method_6122(class_1268.field_5808, class_1799(windCharge, 4))
        val seen = LinkedHashSet<class_1297>()
        val charges = { seen.filter { it.method_5864().id.contains("wind_charge") } }
        val tick = { seen += level.entities; level.method_18765 { true } }
        println("Thrown: ${windCharge.method_7836(level, player, class_1268.field_5808).result}, ${player.method_5998(class_1268.field_5808)} left")
        do tick() while (level.entities.any { it in charges() } && level.method_8510() < 100)
        println("Door open: ${level.method_8320(door).method_11654(class_2741.field_12537)} after ${level.method_8510()} ticks")
        val egg = class_7923.field_41178.method_10223(class_2960("breeze_backport", "breeze_spawn_egg"))!!
        player.method_6122(class_1268.field_5808, class_1799(egg))
        println("Spawn egg: ${egg.method_7884(class_1838(player, class_1268.field_5808, class_2338(-3, -1, 3)))}")
        val breeze = level.entities.last()
        repeat(100) { tick() }
        println("${breeze.method_5864().id} after 100 more ticks: at ${breeze.method_19538()}, velocity ${breeze.method_18798()}; player health ${player.method_6032()}")
        println("Charges fired: ${charges().map { "${it.method_5864().id} at ${it.method_18798()}" }}")
        println("Sounds: ${level.sounds.groupingBy { it.first.method_14833().toString() }.eachCount()}")
    }
}
