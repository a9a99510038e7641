/*
 * Adapts a Kotlin function into an RxJava Consumer by forwarding each accepted value.
 */
package xy.utils.ext

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>(private val handler: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        handler.invoke(t)
    }
}
