// Stand-in for Minecraft 1.20.1's NBT tags on item stacks.
package net.minecraft

interface class_2520

class class_2487 : class_2520 {
    private val values = LinkedHashMap<String, class_2520>()
    fun method_10566(key: String, value: class_2520) = values.put(key, value)
    fun method_10582(key: String, value: String) { values[key] = class_2519.method_23256(value) }
    override fun toString() = values.entries.joinToString(",", "{", "}") { "${it.key}:${it.value}" }
}

class class_2499 : ArrayList<class_2520>(), class_2520 {
    override fun toString() = joinToString(",", "[", "]")
}

class class_2519 private constructor(private val value: String) : class_2520 {
    /**
     * Written without escaping, unlike the real string tag, which escapes quotes and backslashes.
     */
    override fun toString() = "\"$value\""

    companion object {
        @JvmStatic fun method_23256(value: String) = class_2519(value)
    }
}
