/*
 * Picks an adapter only for return types whose raw class is Request2, BodyAdapter or
 * ResponseCallAdapter, and declines the rest with null. Each adapted call becomes a
 * ResponseBodyObservable over the Retrofit call, which the chosen wrapper turns into the declared
 * return type.
 */
package gateway.adapter.call

import app.network.gateway.adapter.BodyAdapter
import app.network.gateway.adapter.BodyObservableAdapter
import app.network.gateway.adapter.GatewayResponse
import app.rx.operator.CallObservable
import app.rx.operator.ResponseBodyObservable
import app.rx.operator.calladapter.CallAdapter
import app.rx.operator.calladapter.Config2
import com.google.gson.reflect.TypeToken
import gateway.adapter.response.ApiResponse
import gateway.adapter.response.ResponseBodyAdapter
import gateway.adapter.response.ResponseCallAdapter
import request.ObservableRequest
import request.Request2
import retrofit2.Call
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The call adapters of the app's client for the gateway's return types: a Request2 answers the
 * whole response for its caller to map, a BodyAdapter and a ResponseCallAdapter answer the data of
 * their envelope. Their requests run on the config's executor and tell its handler of failures.
 */
class GatewayCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Set by init and read only when a call is adapted, so adapting before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: Config2

    override fun init(config: Config2) {
        this.config = config
    }

    override fun getCallAdapter(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (rawType != Request2::class.java && rawType != BodyAdapter::class.java && rawType != ResponseCallAdapter::class.java) {
            return null
        }
        // A raw type with no type argument has no data type to read, so it fails at once instead
        // of returning null.
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("${rawType.simpleName} return type must be parameterized")
        }
        // Example: for BodyAdapter<User>, firstType is User and the adapter reports
        // GatewayResponse<User> as its response type, while Request2<User> reports User itself.
        val firstType = getParameterUpperBound(0, returnType)
        return when (rawType) {
            Request2::class.java -> RequestAdapter(firstType) {
                ObservableRequest<Any, Any>(it, config.errorHandler, config.workExecutor)
            }
            BodyAdapter::class.java -> RequestAdapter(TypeToken.getParameterized(GatewayResponse::class.java, firstType).type) {
                // The unchecked cast holds because this adapter's response type is the
                // GatewayResponse built just above.
                @Suppress("UNCHECKED_CAST")
                BodyObservableAdapter(it as ResponseBodyObservable<GatewayResponse<Any>>, config.errorHandler, config.workExecutor)
            }
            else -> RequestAdapter(TypeToken.getParameterized(ApiResponse::class.java, firstType).type) {
                @Suppress("UNCHECKED_CAST")
                ResponseBodyAdapter(it as ResponseBodyObservable<ApiResponse<Any>>, config.errorHandler, config.workExecutor)
            }
        }
    }

    private class RequestAdapter(
        private val responseType: Type,
        private val wrap: (ResponseBodyObservable<Any>) -> Any
    ) : CallAdapter<Any, Any> {
        override fun responseType(): Type = responseType

        /**
         * All three return types share this path: the call is wrapped in a CallObservable and a
         * ResponseBodyObservable, and only the final wrapper differs.
         */
        override fun adapt(call: Call<Any>): Any = wrap(ResponseBodyObservable(CallObservable(call), false, null))
    }
}
