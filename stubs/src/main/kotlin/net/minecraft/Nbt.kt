// Stand-in for Minecraft 1.20.1's NBT tags on item stacks.
package net.minecraft

class class_2487
