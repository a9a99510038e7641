/*
 * Adapts a Kotlin function to an RxJava Consumer and discards its result.
 */
package app.cache.manage

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any) -> Any?) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }
}
