package gateway.adapter.call

import retrofit2.Retrofit
import app.rx.call.adapter.CallAdapter
import app.rx.call.adapter.CallAdapterConfig
import request.ApiCall
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * internal
 *
 */
internal class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun init(config: CallAdapterConfig) {
    }

    override fun createCallAdapter(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Any return type whose raw class is not ApiCall gets null, so the next registered factory
        // can try to adapt it.
        var raw = getRawType(returnType)
        if (raw != ApiCall::class.java) {
            return null
        }
        // A bare ApiCall without type arguments is rejected here instead of being adapted.
        if (returnType !is ParameterizedType) {
            throw IllegalStateException(
                "XYCall return type must be parameterized"
                        + " as XYCall <BaseResponse,Foo> "
            )
        }
        // The adapter is built with Void::class.java no matter what type arguments the return type
        // carries.
        return ApiCallAdapter<Any>(
            Void::class.java
        )
    }
}
