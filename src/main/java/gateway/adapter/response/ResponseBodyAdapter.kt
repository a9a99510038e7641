/*
 * Turns a stream of Retrofit responses wrapping ApiResponse into a stream of just the data
 * payload. Each response passes through parseResponse, which turns HTTP failures, missing bodies
 * or data, and negative server codes into errors. Work is moved onto workExecutor at the request's
 * priority when needRunOnWorkThread is set. Any error is handed to errorHandler with errorConfig
 * before it reaches the subscriber.
 */
package gateway.adapter.response

import retrofit2.Response
import app.network.error.ErrorHandler
import skynet.error.ErrorResponseInfo
import app.rx.operator.ResponseBodyObservable
import app.rx.operator.ExecutorOperator
import com.lorvodex.skynet.error.NullBodyException
import com.lorvodex.skynet.utils.ServerError
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import retrofit2.HttpException
import java.util.concurrent.Executor

/**
 * internal
 *
 */
internal class ResponseBodyAdapter<T>(
    private val bodyObservable: ResponseBodyObservable<ApiResponse<T>>,
    private val errorHandler: ErrorHandler,
    private val workExecutor: Executor) : ResponseCallAdapter<T>() {
    override fun toObservable(): Observable<T> {
        val observable = bodyObservable.map(object : Function<Response<ApiResponse<T>>, T> {
            override fun apply(baseResponse: Response<ApiResponse<T>>): T {
                return parseResponse(baseResponse)
            }

        })

        return (if (needRunOnWorkThread) {
            observable.subscribeOn(ExecutorOperator(workExecutor, priority.num))
        } else observable)
                .doOnError(object  : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        errorHandler.handle(t, errorConfig)
                    }
                })
    }

    @Throws(NullBodyException::class, ServerError::class)
    private fun parseResponse(response: Response<ApiResponse<T>>): T {
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        val body = response.body() ?: throw NullBodyException("body is null")

        // A missing code becomes -1 and so fails as a server error. For example, code 0 returns
        // data, while code -3 throws ServerError with -3 and the body's message.
        val code = body.code() ?: -1
        return if (code >= 0) {
            response.body()
                ?.data() ?: throw NullBodyException("data is null")
        } else {
            val msg = body.message()
            throw ServerError(code, msg, ErrorResponseInfo(response.raw()))
        }
    }
}
