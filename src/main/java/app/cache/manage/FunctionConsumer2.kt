/*
 * Adapts a Kotlin lambda to an RxJava Consumer by forwarding each value.
 */
package app.cache.manage

import io.reactivex.functions.Consumer

internal class FunctionConsumer2<T>(
    private val invoker: (T) -> Unit
) : Consumer<T> {
    override fun accept(value: T) {
        invoker(value)
    }
}
