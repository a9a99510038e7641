package gateway.adapter.call

import retrofit2.Retrofit
import app.rx.operator.calladapter.CallAdapter
import app.rx.operator.calladapter.Config2
import request.Request2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * internal
 *
 */
internal class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun init(config: Config2) {
    }

    override fun getCallAdapter(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Any return type whose raw class is not Request2 gets null, so the next registered factory
        // can try to adapt it.
        var raw = getRawType(returnType)
        if (raw != Request2::class.java) {
            return null
        }
        // A bare Request2 without type arguments is rejected here instead of being adapted.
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
