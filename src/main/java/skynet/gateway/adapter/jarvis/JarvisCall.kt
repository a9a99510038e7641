package skynet.gateway.adapter.jarvis

import app.rx.operator.calladapter.CallAdapter
import gateway.adapter.response.ResponseCallAdapter
import retrofit2.Call
import java.lang.reflect.Type

/**
 * The adapter of the placeholder client: every call it adapts fails as not initialized.
 */
internal class JarvisCall<R>(private val responseType: Type) : CallAdapter<R, ResponseCallAdapter<*>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): ResponseCallAdapter<*> = UninitializedJarvisCall<Any>()
}
