/*
 * Contract for an event-driven store: events go in through dispatch, and the model is read
 * directly or as an RxJava Observable.
 */
package videoedit.store

import io.reactivex.Observable

interface Store<M : Any, in E : Any> {

    interface EffectHandler<E : Any> {
        fun handle(event: E)
    }

    interface EventHandler<S : Any, in E : Any> {
        fun reduce(model: S, event: E): S
    }

    fun getModel(): M
    fun dispatch(event: E)
    fun getObservable(): Observable<M>
}
