package xy.utils.ext

import io.reactivex.functions.Function
import com.google.common.base.Optional

internal object ValueExtractorMapper : Function<Optional<Any>, Any> {
    /**
     * Same mapping as ValueExtractor: emits the item's get() value.
     */
    override fun apply(value: Optional<Any>): Any? {
        return value.get()
    }
}
