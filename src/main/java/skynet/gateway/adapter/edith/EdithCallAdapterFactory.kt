/*
 * Claims service methods whose return type's raw class is exactly BodyAdapter and answers each
 * with a new EdithCall built from Void::class.java; any other return type gets null.
 */
package skynet.gateway.adapter.edith

import retrofit2.Retrofit
import app.network.gateway.adapter.BodyAdapter
import app.rx.operator.calladapter.CallAdapter
import app.rx.operator.calladapter.Config2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

public class EdithCallAdapterFactory : CallAdapter.Factory() {
    /**
     * Config2 is ignored, and the factory keeps no state.
     */
    override fun init(config: Config2) {
    }

    override fun getCallAdapter(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = retrofit2.CallAdapter.Factory.getRawType(returnType)
        if (rawType != BodyAdapter::class.java) {
            return null
        }

        // Inspects BodyAdapter's own generic superclass rather than returnType, so every matching
        // call gets the same outcome.
        if (rawType.genericSuperclass !is ParameterizedType) {
            throw IllegalStateException("XYEdithCall return type must be parameterized as XYEdithCall<T>")
        }

        return EdithCall<Any>(Void::class.java)
    }
}
