/*
 * Forwards posted events to a single lazily created EventSubscriber, which is also exposed so a
 * listener can be attached.
 */
package app.horizon.dispatch

import java.util.HashMap

class EventBus {
    private val mEventSubscriber by lazy { EventSubscriber() }

    fun post(eventName: String, args: HashMap<String, Any>) {
        requireSubscriber().dispatchEvent(eventName, args)
    }

    fun getEventSubscriber(): EventSubscriber = requireSubscriber()

    private fun requireSubscriber(): EventSubscriber {
        return mEventSubscriber
    }

}
