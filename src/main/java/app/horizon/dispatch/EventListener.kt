package app.horizon.dispatch

import java.util.HashMap

interface EventListener {
    /**
     * Receives each event posted through the bus, by name, with its arguments.
     */
    fun onEvent(eventName: String, args: HashMap<String, Any>)
}
