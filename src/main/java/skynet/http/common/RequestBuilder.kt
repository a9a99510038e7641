/*
 * Collects one server's settings through chained setters and turns them into a Retrofit instance
 * wrapped in ApiServiceFactory. Every converter that build adds shares one config: the app's Gson
 * and a snapshot of the response checkers. Retrofit asks converter and call adapter factories in
 * the order they were added. The gateway factories are registered only when both a handler and an
 * executor are set, and they are tried before the generic Gson converter and the RxJava adapter.
 */
package skynet.http.common

import app.network.converter.ConverterConfig
import app.network.error.ErrorConfig
import app.network.error.ErrorHandler
import app.network.gateway.adapter.JsonConverterFactory
import app.rx.operator.calladapter.Config2
import com.lorvodex.skynet.gson.GsonHelper
import gateway.adapter.call.GatewayCallAdapterFactory
import io.reactivex.Observable
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import skynet.converter.GsonConverterFactory
import skynet.converter.ResponseChecker

/**
 * Builds the service factory of one server: its base URL, the client that sends the requests, the
 * checks every answer passes (in the order added), and the handler that is told of every failed
 * Observable request. With a handler and an executor it also serves the gateway's return types
 * (Request2, BodyAdapter, ResponseCallAdapter) and reads their envelopes whole.
 */
class RequestBuilder {

    private var baseUrl: String = ""
    /**
     * Required: build throws IllegalStateException while this is still null.
     */
    private var httpClient: HttpClient? = null
    private var errorHandler: ErrorHandler? = null
    private var trackerEnable = false
    /**
     * Kept in the order added. build copies the list, so checkers added afterwards never reach an
     * instance already built.
     */
    private val responseCheckers = mutableListOf<ResponseChecker>()
    /**
     * When set, this also becomes Retrofit's callback executor.
     */
    private var executor: Executor? = null

    fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

    fun httpClient(httpClient: HttpClient) = apply { this.httpClient = httpClient }

    fun errorHandler(errorHandler: ErrorHandler) = apply { this.errorHandler = errorHandler }

    fun trackerEnable(trackerEnable: Boolean) = apply { this.trackerEnable = trackerEnable }

    fun addResponseChecker(checker: ResponseChecker) = apply { responseCheckers.add(checker) }

    fun executor(executor: Executor) = apply { this.executor = executor }

    fun build(): ApiServiceFactory {
        val converterConfig = ConverterConfig(GsonHelper.getGson(), responseCheckers.toList())
        val converterFactory = GsonConverterFactory()
        converterFactory.setConfig(converterConfig)
        // Local copies of the nullable properties let Kotlin smart-cast them inside the apply
        // blocks; Config2 needs both to be non-null.
        val errorHandler = errorHandler
        val executor = executor
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .callFactory(httpClient ?: throw IllegalStateException("httpClient is required"))
            .apply {
                if (errorHandler != null && executor != null) {
                    addConverterFactory(JsonConverterFactory().apply { setConfig(converterConfig) })
                    addConverterFactory(gateway.adapter.response.GsonConverterFactory().apply { setConfig(converterConfig) })
                    addCallAdapterFactory(GatewayCallAdapterFactory().apply { init(Config2(errorHandler, executor)) })
                }
            }
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(ErrorReportingCallAdapterFactory(errorHandler))
            .apply { executor?.let { callbackExecutor(it) } }
            .build()
        return ApiServiceFactory(retrofit)
    }

    /**
     * RxJava 2 call adapters whose Observables also tell the error handler of their failures.
     */
    private class ErrorReportingCallAdapterFactory(private val errorHandler: ErrorHandler?) : CallAdapter.Factory() {
        /**
         * createAsync makes each Observable enqueue its call instead of executing it on the
         * subscribing thread.
         */
        private val delegate = RxJava2CallAdapterFactory.createAsync()

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null when the RxJava factory declines the type lets Retrofit move on to
            // the next factory.
            @Suppress("UNCHECKED_CAST")
            val adapter = delegate.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
            // Only plain Observables are wrapped. Single, Flowable and the rest pass through
            // unchanged, and so does every type when no handler was given.
            if (errorHandler == null || getRawType(returnType) != Observable::class.java) {
                return adapter
            }
            return object : CallAdapter<Any, Any> {
                override fun responseType(): Type = adapter.responseType()

                /**
                 * doOnError reports the failure and still lets it reach the subscriber; each
                 * report gets a new ErrorConfig.
                 */
                override fun adapt(call: Call<Any>): Any =
                    (adapter.adapt(call) as Observable<*>).doOnError { errorHandler.handle(it, ErrorConfig()) }
            }
        }
    }
}
