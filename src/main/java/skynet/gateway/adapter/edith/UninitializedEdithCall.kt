/*
 * A BodyAdapter whose toObservable emits no items and gives each subscriber only an
 * XYUninitializedException error.
 */
package skynet.gateway.adapter.edith

import app.network.gateway.adapter.BodyAdapter
import com.lorvodex.skynet.gateway.error.XYUninitializedException
import io.reactivex.Observable

internal class UninitializedEdithCall<T> : BodyAdapter<T>() {
    override fun toObservable(): Observable<T> {
        return Observable.error<T>(XYUninitializedException("Network library has not been initialized."))
    }
}
