/*
 * Routes every posted object through one shared serialized publish subject; observeType filters
 * that stream by class, so subscribers see only events posted after subscribing.
 */
package xy.utils.eventbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/*
* 事件总线
* val eb: Observable<Any> = EventBus.observeType(Any::class.java)
* eb.subscribe { }
* EventBus.post(o: Object)
* */
object EventBus {
    private val mBus: SerializedSubject<Any> = SerializedSubject(PublishSubject.create<Any>())

    fun post(event: Any) {
        mBus.onNext(event)
    }

    fun <T> observeType(eventType: Class<T>): Observable<T> {
        return mBus.ofType(eventType)
    }
}
