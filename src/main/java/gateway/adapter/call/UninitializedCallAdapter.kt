/*
 * Builds a request whose observable fails at once with XYUninitializedException, so subscribers
 * get an error rather than data.
 */
package gateway.adapter.call

import com.lorvodex.skynet.gateway.error.XYUninitializedException
import io.reactivex.Observable
import request.BaseRequest

/**
 * internal
 *
 */
internal class UninitializedCallAdapter<BaseResponse, Data> : BaseRequest<BaseResponse, Data>() {
    override fun toObservable(): Observable<Data> =
        Observable.error<Data>(XYUninitializedException("Network library has not been initialized."))
}
