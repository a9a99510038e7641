/*
 * Holds the process-wide AbService and LocalAbService and the reified helpers over AbService. Both
 * instances are created together when a property of this file is first read, so
 * AbTestManager.initialize must run before that first read or creation throws
 * IllegalAccessException.
 */
package abtest

import abtest.store.DefaultLocalAbService
import abtest.store.FlagStore
import io.reactivex.Observable

private val exp: AbService = createExperiment()

private val expLocal: LocalAbService = createExperimentLocal()

val Exp : AbService
    get() = exp

val ExpLocal : LocalAbService
    get() = expLocal


fun createExperiment(): AbService {
    if (AbTestManager.isInitialized) return FlagStore()
    throw IllegalAccessException("请先初始化AB,AB.initialize(context)")
}
fun createExperimentLocal(): LocalAbService {
    if (AbTestManager.isInitialized) return DefaultLocalAbService()
    throw IllegalAccessException("请先初始化AB,AB.initialize(context)")
}



/**
 * The reified T supplies the KClass, so callers can write observeExperiment<Boolean>(key) instead
 * of passing Boolean::class.
 */
inline fun <reified T : Any> AbService.observeExperiment(key: String): Observable<T> {
    return this.observeValue(key, T::class)
}

inline fun <reified T : Any> AbService.getFlag(key: String) = this.getOrNull(key, T::class)

inline fun <reified T : Any> AbService.getValue(key: String) = this.getValue(key, T::class)
