// Stand-in for NeoForge's physical sides.
package net.neoforged.api.distmarker

enum class Dist { CLIENT, DEDICATED_SERVER }
