package gateway.adapter.call

import app.rx.operator.calladapter.CallAdapter
import request.Request2
import retrofit2.Call
import java.lang.reflect.Type

/**
 * The adapter of the placeholder client: every call it adapts fails as not initialized.
 */
internal class ApiCallAdapter<R>(private val responseType: Type) : CallAdapter<R, Request2<*, *>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): Request2<*, *> = UninitializedCallAdapter<Any, Any>()
}
