package xy.utils.ext

import io.reactivex.functions.Consumer

/**
 * Lets a Kotlin lambda be used where RxJava expects a Consumer.
 */
class ConsumerAdapter(private val handler: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any?) {
        handler.invoke(t)
    }
}
