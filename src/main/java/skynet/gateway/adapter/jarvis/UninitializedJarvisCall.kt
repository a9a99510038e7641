/*
 * A ResponseCallAdapter whose toObservable emits no items and hands each subscriber only an
 * XYUninitializedException error.
 */
package skynet.gateway.adapter.jarvis

import com.lorvodex.skynet.gateway.error.XYUninitializedException
import gateway.adapter.response.ResponseCallAdapter
import io.reactivex.Observable

internal class UninitializedJarvisCall<T> : ResponseCallAdapter<T>(){
    override fun toObservable(): Observable<T> {
        return Observable.error<T>(XYUninitializedException("Network library has not been initialized."))
    }
}
