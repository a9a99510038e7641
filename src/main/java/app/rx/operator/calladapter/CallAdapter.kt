package app.rx.operator.calladapter

import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * A Retrofit call adapter of the network library. Its factories are set up with the library's
 * config before the Retrofit that holds them is used.
 */
interface CallAdapter<R, T> : retrofit2.CallAdapter<R, T> {

    abstract class Factory : retrofit2.CallAdapter.Factory() {

        abstract fun init(config: Config2)

        /**
         * Null tells Retrofit this factory does not adapt the return type, so it asks the next one.
         */
        abstract fun getCallAdapter(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>?

        // Retrofit passes its annotations as Annotation[] at run time.
        @Suppress("UNCHECKED_CAST")
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): retrofit2.CallAdapter<*, *>? =
            getCallAdapter(returnType, annotations as Array<Annotation>, retrofit)
    }
}
