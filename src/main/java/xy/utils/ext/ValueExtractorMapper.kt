package xy.utils.ext

import io.reactivex.functions.Function
import l.m.b.b.z_2

internal object ValueExtractorMapper : Function<z_2<Any>, Any> {
    /**
     * Same mapping as ValueExtractor: emits the item's d() value.
     */
    override fun apply(value: z_2<Any>): Any? {
        return value.d()
    }
}
