/*
 * Turns a stream of raw responses into a stream of Data. Each response goes through the mapper set
 * by mapTo. Unless runOnMainThread was called, the work is subscribed on the work executor at the
 * request's priority. Any error is passed to the error handler with this request's errorConfig.
 * mapTo must be called before toObservable.
 */
package request

import io.reactivex.Observable
import app.network.error.ErrorHandler
import app.rx.operator.ResponseBodyObservable
import app.rx.operator.ExecutorOperator
import java.util.concurrent.Executor

class ObservableRequest<BaseResponse, Data>(
    private val bodyObservable: ResponseBodyObservable<BaseResponse>,
    private val errorHandler: ErrorHandler,
    private val workExecutor: Executor
) : BaseRequest<BaseResponse, Data>() {


    override fun toObservable(): Observable<Data> {
        // Fails while the stream is being built, not later inside the map step.
        if (mapToData == null) {
            throw IllegalArgumentException("请调用mapToData设置用来解析data")
        }

        var tempObservable: Observable<Data> = bodyObservable
            .map { baseResponse ->
                mapToData!!(baseResponse)
            }
        // Otherwise no subscribeOn is added, so the work runs on the subscribing thread.
        if (needRunOnWorkThread) {
            // subscribe on the work executor with the request's priority
            tempObservable = tempObservable.subscribeOn(ExecutorOperator(workExecutor, priority.num))
        }
        // doOnError only observes, so the error still reaches the subscriber after the handler
        // runs.
        return tempObservable
            .doOnError { e: Throwable -> errorHandler.handle(e, errorConfig) }
    }
}
