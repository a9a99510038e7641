/*
 * Holds at most one event listener and passes each dispatched event to it; events arriving while
 * no listener is set are dropped.
 */
package app.horizon.dispatch

import java.util.HashMap

class EventSubscriber {

    var mEventListener: EventListener? = null

    fun dispatchEvent(eventName: String, args: HashMap<String, Any>) {
        mEventListener?.onEvent(eventName, args)
    }

    fun getEventListener(): EventListener? {
        return mEventListener
    }

    fun setEventListener(eventListener: EventListener) {
        mEventListener = eventListener
    }
}
