/*
 * Routes a dispatch action to each registered subscriber whose class declares a method matching
 * the request's method name. When none match, it falls back to the subscriber registered under the
 * default plugin method class. Registration maps a class to a subscriber that may be null.
 * dispatch is synchronized, so actions are routed one at a time.
 */
package app.horizon.dispatch

import com.lorvodex.bridgecore.XYHorizonDefaultPluginMethod
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class EventDispatcher {

    private val mDispatcherMap: ConcurrentMap<Class<*>, HorizonSubscriber?> = ConcurrentHashMap()

    fun register(subscriberClass: Class<*>, horizonSubscriber: HorizonSubscriber?) {
        mDispatcherMap[subscriberClass] = horizonSubscriber
    }

    @Synchronized
    fun dispatch(horizonDispatchAction: DispatchAction) {
        // Stays false unless at least one non-null subscriber matched, which is what triggers the
        // default fallback below.
        var hasMethod = false
        mDispatcherMap.forEach { (subscriberClass, subscriber) ->
            val methods = subscriberClass.declaredMethods
            if (methods != null && methods != null) {
                if (subscriber != null && methods.any {
                    // A missing request or method name becomes an empty string. For example, a
                    // request for "get" matches a declared method named "get" or "getASync".
                    val methodName: String = horizonDispatchAction.request()?.methodName() ?: ""
                    it.name == methodName || it.name == "${methodName}ASync"
                }) {
                    hasMethod = true
                    // Several subscribers can match, and each receives the same action.
                    subscriber.onDispatch(horizonDispatchAction)
                }
            }
        }

        //没有找到插件方法,交给Default
        if (!hasMethod){
            // If no subscriber is registered under the default class, the action goes nowhere.
            mDispatcherMap[XYHorizonDefaultPluginMethod().javaClass]?.onDispatch(horizonDispatchAction)
        }
    }

    fun getDispatcherMap(): ConcurrentMap<Class<*>, HorizonSubscriber?> {
        return mDispatcherMap
    }

    fun unregister(subscriberClass: Class<*>) {
        mDispatcherMap.remove(subscriberClass)
    }

    override fun toString(): String {
        return "XYHorizonDispatcher(mDispatcherMap=$mDispatcherMap)"
    }


}
