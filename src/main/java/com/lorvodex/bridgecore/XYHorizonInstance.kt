/*
 * Keeps one process-wide registry that lets bridge classes receive host lifecycle callbacks
 * through reflection. addSubscriber registers an instance's runtime class with the shared
 * EventDispatcher. It then, on the main scheduler, records each method name that class declares in
 * methodMapping, with the instance as owner. removeSubscriber undoes both steps in the same order.
 * The static *All methods walk the dispatcher's classes, find each class's owning instance in
 * methodMapping and invoke its matching declared methods, while every instance shares the
 * companion's dispatcher, subscriber, method map and custom-dispatcher set.
 */
package com.lorvodex.bridgecore

import android.content.Intent
import android.util.Log
import app.horizon.PluginHub
import app.horizon.bridge.HorizonBridge
import app.horizon.dispatch.EventDispatcher
import app.horizon.dispatch.HorizonSubscriber
import app.subscribe.scheduler.SchedulerManager
import io.reactivex.Scheduler
import io.reactivex.Flowable
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

open class XYHorizonInstance {

    companion object {
        const val TAG = "XYHorizonInstance"
        /**
         * Maps a bare method name to the instance that registered it. Overloads share one entry,
         * and a later registration of the same name from any class replaces the earlier owner, so
         * registering a second instance of one class moves every entry to the newer instance.
         */
        val methodMapping = ConcurrentHashMap<String, Any>()
        /**
         * Created lazily by getHorizonSubscriber and shared by every instance;
         * setHorizonSubscriber replaces it for later addSubscriber calls.
         */
        var horizonNativeFunctionSubscriber: HorizonSubscriber? = null
        val mHorizonDispatcher: EventDispatcher = EventDispatcher()
        val mBlockingList: MutableSet<String> = HashSet()
        /**
         * Lock taken by both the mapping and the unmapping task, so those two never interleave.
         */
        val mSync = Any()
        private var mCustomDispatcherMethod: MutableSet<String> = HashSet()

        /**
         * Returns the shared set itself under a read-only type, so callers see later changes,
         * including the clear once the last instance unregisters.
         */
        fun getCustomDispatcherMethods(): Set<String> {
            return mCustomDispatcherMethod
        }

        /**
        * 分发到所有Object中，调用onStart方法
        */
        @JvmStatic
        fun onStartAll() {
            // A null key is skipped; a key that is not a Class throws and is logged. Only methods
            // the registered class itself declares are found, so a subclass that does not override
            // onStart gets no call from here.
            for (entry in mHorizonDispatcher.getDispatcherMap().entries) {
                // An exception from any invoked method leaves this try, so the class's remaining
                // matches are skipped while later classes still run.
                try {
                    val key = entry.key as Class<*>? ?: continue
                    val methods = key.declaredMethods
                    for (method in methods) {
                        // The match is a substring of the full method signature, so names such as
                        // onStartLoad also match. Each matching method runs on the registered
                        // instance of the class, the owner of its mapped methods; a class whose
                        // methods are not mapped yet is skipped.
                        if (method.toString().contains("onStart")) {
                            val instance = methodMapping.values.firstOrNull { it.javaClass == key } ?: continue
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                            method.invoke(instance)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
            }
        }

        /**
        * 分发到所有Object中，调用onResume方法
        */
        @JvmStatic
        fun onResumeAll() {
            for (entry in mHorizonDispatcher.getDispatcherMap().entries) {
                try {
                    val key = entry.key as Class<*>? ?: continue
                    val methods = key.declaredMethods
                    for (method in methods) {
                        if (method.toString().contains("onResume")) {
                            val instance = methodMapping.values.firstOrNull { it.javaClass == key } ?: continue
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                            method.invoke(instance)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
            }
        }

        /**
        * 分发到所有Object中，调用onPause方法
        */
        @JvmStatic
        fun onPauseAll() {
            for (entry in mHorizonDispatcher.getDispatcherMap().entries) {
                try {
                    val key = entry.key as Class<*>? ?: continue
                    val methods = key.declaredMethods
                    for (method in methods) {
                        if (method.toString().contains("onPause")) {
                            val instance = methodMapping.values.firstOrNull { it.javaClass == key } ?: continue
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                            method.invoke(instance)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
            }
        }

        /**
        * 分发到所有Object中，调用onDestroy方法
        */
        @JvmStatic
        fun onDestroyAll() {
            // Only calls onDestroy methods; dispatcher entries and method mappings stay until each
            // instance calls removeSubscriber.
            for (entry in mHorizonDispatcher.getDispatcherMap().entries) {
                try {
                    val key = entry.key as Class<*>? ?: continue
                    val methods = key.declaredMethods
                    for (method in methods) {
                        if (method.toString().contains("onDestroy")) {
                            val instance = methodMapping.values.firstOrNull { it.javaClass == key } ?: continue
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                            method.invoke(instance)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
            }
        }

        /**
        * @param requestCode 请求码
        * @param resultCode 结果码
        * @param data Intent
        *
        * 分发到所有Object中，进行onActivityResult方法的调用
        */
        @JvmStatic
        fun onActivityResultAll(requestCode: Int, resultCode: Int, data: Intent?) {
            for (entry in mHorizonDispatcher.getDispatcherMap().entries) {
                try {
                    val key = entry.key as Class<*>? ?: continue
                    val methods = key.declaredMethods
                    for (method in methods) {
                        if (method.toString().contains("onActivityResult")) {
                            val instance = methodMapping.values.firstOrNull { it.javaClass == key } ?: continue
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                            // Every match gets these three arguments. A match with another
                            // parameter list, for example a method onActivityResultHandled(),
                            // throws IllegalArgumentException, which is logged and ends that
                            // class's pass.
                            method.invoke(instance, requestCode, resultCode, data)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
            }
        }
    }
    /** The bridge methods a custom dispatcher answers instead of the instance (shared by all). */
    val customDispatcherMethod: MutableSet<String>
        get() = mCustomDispatcherMethod

    /**
     * Built per instance at construction, so getHorizonService never returns null despite its
     * type.
     */
    private var mHorizonService: PluginHub = PluginHub()
    private var mHorizonBridge: HorizonBridge? = null

    /**
     * The dispatcher entry is added at once, but the method mapping is filled later on the main
     * scheduler, so the *All methods pass over this class until that task has run.
     */
    fun addSubscriber() {
        mHorizonBridge = HorizonBridge(this)
        mHorizonDispatcher.register(javaClass, getHorizonSubscriber())
        registerNativeFunctionSubscribers()
    }

    open fun onDestroy(){
    }

    open fun onResume(){}

    open fun onStart() {}

    open fun onPause() {}

    /**
     * Unregistering from the dispatcher first and synchronously means the queued removal task,
     * when it checks for an empty dispatcher map, already sees this class gone.
     */
    fun removeSubscriber() {
        mHorizonDispatcher.unregister(javaClass)
        // 取消原生方法的订阅
        unregisterNativeFunctionSubscribers()
    }

    /*
     * Removes every method mapping owned by this instance on the scheduler thread
     */
    private fun unregisterNativeFunctionSubscribers() {
        // With no main scheduler nothing is removed, and this instance's names stay in
        // methodMapping.
        val scheduler: Scheduler? = SchedulerManager.getMainScheduler()
        if (scheduler != null) {
            @Suppress("CheckResult")
            Flowable
                .fromCallable(Callable {
                    unregisterSubscribersRecursive(
                        javaClass)
                })
                .subscribeOn(scheduler)
                .subscribe()
        }
    }

    /**
     * The class argument is unused. Each owner is compared with this instance by equals, so names
     * now owned by another instance survive.
     */
    private fun unregisterSubscribersRecursive(
        aClass: Class<*>
    ) {
        synchronized(mSync) {
            val iterator = methodMapping.entries.iterator()
            var next: Map.Entry<String, Any>
            while (iterator.hasNext()) {
                next = iterator.next()
                if (next.value == this)
                    iterator.remove()
            }
            // The shared set is cleared only once no instance is registered any more.
            if (mHorizonDispatcher.getDispatcherMap().isEmpty()) {
                mCustomDispatcherMethod.clear()
            }
        }
    }
    private fun registerNativeFunctionSubscribers() {
        // With no main scheduler no names are mapped, so the *All methods never find an owner for
        // this class, though it is registered with the dispatcher.
        val scheduler: Scheduler? = SchedulerManager.getMainScheduler()
        if (scheduler != null) {
            @Suppress("CheckResult")
            Flowable
                .fromCallable(Callable {
                    registerSubscribersRecursive(
                        javaClass)
                })
                .subscribeOn(scheduler)
                .subscribe()
        }
    }

    /**
     * Only the given class's own declared methods are handled; superclasses are not walked.
     */
    private fun registerSubscribersRecursive(
        aClass: Class<*>
    ) {
        registerSubscribersCurrentClassType(aClass)
    }

    private fun registerSubscribersCurrentClassType(
        aClass: Class<*>
    ) {
        synchronized(mSync) {
            try {
                val methods = aClass.declaredMethods
                // Needs a no-argument constructor; if construction fails, the exception is logged
                // and nothing is mapped. The horizonSubscriber methods run on this fresh object,
                // not on this instance.
                val instance = aClass.newInstance()
                for (method in methods) {
                    if (method.name.contains("horizonSubscriber")) {
                        if (!method.isAccessible) {
                            method.isAccessible = true
                        }
                        method.invoke(instance)
                    }
                    // Runs for every declared method, not only the horizonSubscriber ones. If an
                    // invoke throws, earlier names stay mapped, while the failing method and later
                    // ones do not.
                    methodMapping[method.name] = this
                }
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
            }
        }
    }

    fun getBridge(): HorizonBridge? {
        return mHorizonBridge
    }

    /**
     * Always returns the shared companion dispatcher, so the result is never null.
     */
    fun getDispatcher(): EventDispatcher? {
        return mHorizonDispatcher
    }

    /**
     * Returns the shared set itself; nothing in this class adds to it.
     */
    fun getBlockingList(): Set<String> {
        return mBlockingList
    }

    fun getHorizonService(): PluginHub? {
        return mHorizonService
    }

    /**
     * The first call creates the shared subscriber. Every instance then gets that same object
     * until setHorizonSubscriber swaps it.
     */
    fun getHorizonSubscriber(): HorizonSubscriber {
        var subscriber = horizonNativeFunctionSubscriber
        if(subscriber == null){
            subscriber = HorizonSubscriber()
            horizonNativeFunctionSubscriber = subscriber
        }
        return subscriber
    }

    fun setHorizonSubscriber(value : HorizonSubscriber) {
        horizonNativeFunctionSubscriber = value
    }

    /**
     * Reached through onActivityResultAll only when the registered class declares its own
     * override.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * None of the companion's walks calls this method, so it runs only when invoked directly.
     */
    open fun onRequestPermissionsResult(requestCode: Int,
                                        permissions: Array<String>, grantResults: IntArray) {
    }
}
