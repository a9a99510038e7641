package abtest

import io.reactivex.Observable
import kotlin.reflect.KClass

/**
 * The observing side of the flag store: a signal after each fetch, and the value of one key after
 * each fetch.
 */
interface AbLocalSource {
    /**
     * Emits the fetch type (AbTestManager.AB_FLAG or FEATURE_FLAG) after each successful fetch.
     */
    fun observeChanges(): Observable<Int>

    /**
     * Emits the experiment value of key, read as clazz, after each successful fetch.
     */
    fun <T : Any> observeValue(key: String, clazz: KClass<T>): Observable<T>
}
