// Stand-in for Forge's mod annotation.
package net.minecraftforge.fml.common

annotation class Mod(val value: String)
