package skynet.gateway.adapter.edith

import app.network.gateway.adapter.BodyAdapter
import app.rx.operator.calladapter.CallAdapter
import retrofit2.Call
import java.lang.reflect.Type

/**
 * The adapter of the placeholder client: every call it adapts fails as not initialized.
 */
internal class EdithCall<R>(private val responseType: Type) : CallAdapter<R, BodyAdapter<*>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): BodyAdapter<*> = UninitializedEdithCall<Any>()
}
