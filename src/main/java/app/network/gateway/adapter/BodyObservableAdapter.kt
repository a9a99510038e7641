/*
 * Turns a stream of Retrofit responses wrapping GatewayResponse into a stream of just their data.
 * Each response is checked in turn for HTTP status, a present body and the body's success flag.
 * Any failed check becomes an exception, which is reported to the error handler and still reaches
 * the subscriber.
 */
package app.network.gateway.adapter

import app.rx.operator.ResponseBodyObservable
import app.network.error.ErrorHandler
import app.rx.operator.ExecutorOperator
import skynet.error.ErrorResponseInfo
import com.lorvodex.skynet.error.NullBodyException
import com.lorvodex.skynet.utils.ServerError
import io.reactivex.Observable
import retrofit2.HttpException
import java.util.concurrent.Executor

class BodyObservableAdapter<T>(private val bodyObservable: ResponseBodyObservable<GatewayResponse<T>>,
                               private val errorHandler: ErrorHandler,
                               private val workExecutor: Executor) : BodyAdapter<T>() {

    override fun toObservable(): Observable<T> {
        return bodyObservable.map<T> { baseResponse ->
            if (!baseResponse.isSuccessful) {
                // Any status outside 200–299 fails here, before the body is read.
                throw HttpException(baseResponse)
            }
            val body = baseResponse.body() ?: throw NullBodyException("body is null")
            // A null success flag counts as a failure.
            if (body.success() == true) {
                return@map baseResponse.body()?.data() ?: throw NullBodyException("data is null")
            } else {
                // A missing code becomes -1.
                val code = body.code()?: -1
                val msg = body.msg()
                val errorInfo = ErrorResponseInfo(baseResponse.raw())
                throw ServerError(code, msg, errorInfo)
            }
        }
            // optionally moves the emissions onto the work executor
            .let { if (needRunOnWorkThread) it.subscribeOn(ExecutorOperator(workExecutor, priority.num)) else it }
            .doOnError {
                // doOnError only observes, so the error still propagates downstream.
                errorHandler.handle(it, errorConfig)
            }
    }
}
