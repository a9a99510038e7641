/*
 * Claims service methods whose return type's raw class is exactly ResponseCallAdapter and answers
 * each with a new JarvisCall built from Void::class.java; any other type gets null.
 */
package skynet.gateway.adapter.jarvis

import retrofit2.Retrofit
import app.rx.operator.calladapter.CallAdapter
import app.rx.operator.calladapter.Config2
import gateway.adapter.response.ResponseCallAdapter
import java.lang.reflect.Type

public class JarvisCallAdapterFactory : CallAdapter.Factory() {
    /**
     * Config2 is ignored, and the factory holds no state.
     */
    override fun init(config: Config2) {
    }

    override fun getCallAdapter(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = retrofit2.CallAdapter.Factory.getRawType(returnType)
        if (rawType != ResponseCallAdapter::class.java) {
            return null
        }

        // Looks at ResponseCallAdapter's own generic superclass, not returnType, so this check is
        // the same for every match.
        if (rawType.genericSuperclass !is java.lang.reflect.ParameterizedType) {
            throw IllegalStateException("XYJarvisCall return type must be parameterized as XYEdithCall<T>")
        }

        return JarvisCall<Any>(Void::class.java)
    }
}
