/*
 * Fans fetch results out to registered subjects. A success first passes the fetch type to every
 * callback subject, then reads the experiment strings from Exp and pushes each value subject its
 * string converted to its key's type. An error passes only the throwable to every callback
 * subject. Both lists are shared concurrent collections reached through AbLogger, and every
 * dispatch walks a snapshot copy, so subjects added or removed during a round take effect only in
 * the next one.
 */
package abtest.store

import abtest.Exp
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

/**
 * The fetch results and the observer lists, as AbTestManager and FlagStore reach them.
 */
internal object AbLogger {
    /**
     * Callback subjects see the type before any value subject receives its converted experiment
     * value.
     */
    fun notifyFetchSuccess(type: Int) = notifyVersionChanged(type)

    fun notifyFetchError(type: Int, e: Throwable) = notifyError(type, e)

    fun observers() = callbackObservables

    /**
     * The same map instance, typed with a wildcard subject so callers can store subjects of any
     * value type.
     */
    @Suppress("UNCHECKED_CAST")
    fun valueObservers() = expObservables as ConcurrentHashMap<TypedKey, CopyOnWriteArrayList<FlagSubject<*>>>
}

/****************************************************************************/
/****************************************************************************/
/****************************request callback********************************/
/****************************************************************************/
/****************************************************************************/
internal val callbackObservables =
    CopyOnWriteArrayList<FlagSubject<Int>>()

private fun notifyCallbacks(type: Int) {
    // Copying first keeps a subject that changes the list inside onNext from disturbing this loop.
    val callbacks: Iterator<FlagSubject<Int>> = ArrayList(callbackObservables).iterator()
    while (callbacks.hasNext()) {
        val observable = callbacks.next()
        observable.onNext(type)
    }
}

internal fun notifyError(type: Int, throwable: Throwable) {
    val iterator = ArrayList(callbackObservables).iterator()
    while (iterator.hasNext()) {
        iterator.next().onError(throwable)
    }
}

/****************************************************************************/
/****************************************************************************/
/****************************experiment callback*****************************/
/****************************************************************************/
/****************************************************************************/
internal val expObservables =
    ConcurrentHashMap<TypedKey, CopyOnWriteArrayList<FlagSubject<Any>>>()

private fun dispatchExpObservables() {
    // Read once per dispatch, so every value subject in one round sees the same set of strings.
    val expMap: HashMap<String, String> = Exp.getStrings()
    val copy: Map<TypedKey, ArrayList<FlagSubject<Any>>> =
        expObservables.mapValues { ArrayList(it.value) }
    for ((typedKey, subjects) in copy) {
        // Look up the experiment value by the key's name, empty when absent
        val value = expMap.get(typedKey.name) ?: ""
        val type: KClass<*> = typedKey.type
        for (subject in subjects) {
            dispatchValue(value, type, subject)
        }
    }
}

internal fun notifyVersionChanged(type: Int) {
    notifyCallbacks(type)
    dispatchExpObservables()
}

/**
 * Converts the raw string per key type: "1", "true" or "TRUE" give true, and anything else gives
 * false. Int or Long parse failures give 0, so "12x" or an empty string yields 0. Any other type
 * raises an exception that goes to onError.
 */
private fun dispatchValue(value: String, type: KClass<*>, observable: FlagSubject<Any>) {
    try {
        when (type) {
            Boolean::class -> observable.onNext(value == "1" || value == "true" || value == "TRUE")
            Int::class     -> observable.onNext(
                try { value.toInt() } catch (e: NumberFormatException) { 0 }
            )
            Long::class    -> observable.onNext(
                try { value.toLong() } catch (e: NumberFormatException) { 0L }
            )
            String::class  -> observable.onNext(value)
            else           -> throw IllegalArgumentException(
                "Illegal type . Because only support [Boolean Int,String]"
            )
        }
    } catch (e: Throwable) {
        // A failure reaches only this subject, and the caller's loop goes on to the rest.
        observable.onError(e)
    }
}
