package skynet.gateway.adapter.rx

import app.rx.operator.calladapter.CallAdapter
import com.lorvodex.skynet.gateway.error.XYUninitializedException
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import retrofit2.Call
import java.lang.reflect.Type

/**
 * The adapter of the placeholder client: the stream of the asked type (Observable when no flag is
 * set) fails as not initialized.
 */
internal class RxCallAdapter<R>(
    private val isMaybe: Boolean,
    private val isSingle: Boolean,
    private val isFlowable: Boolean,
    private val isCompletable: Boolean,
    private val responseType: Type
) : CallAdapter<R, Any> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): Any {
        val observable = Observable.error<Any>(XYUninitializedException("Network library has not been initialized."))
        return when {
            isFlowable -> observable.toFlowable(BackpressureStrategy.LATEST)
            isSingle -> observable.singleOrError()
            isMaybe -> observable.singleElement()
            isCompletable -> observable.ignoreElements()
            else -> observable
        }
    }
}
