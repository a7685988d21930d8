// Stand-in for Fabric API's events: listeners and the invoker that calls them all.
package net.fabricmc.fabric.api.event

class Event<T>(combine: (List<T>) -> T) {
    private val listeners = ArrayList<T>()
    private val invoker = combine(listeners)

    fun register(listener: T) { listeners.add(listener) }
    fun invoker() = invoker
}
