package xy.utils.ext

import io.reactivex.functions.Function
import com.google.common.base.Optional

internal object ValueExtractor : Function<Optional<Any>, Any> {
    /**
     * Maps each item to whatever its get() returns.
     */
    override fun apply(value: Optional<Any>): Any? {
        return value.get()
    }
}
