package xy.utils.ext

import io.reactivex.functions.Function
import l.m.b.b.z_2

internal object ValueExtractor : Function<z_2<Any>, Any> {
    /**
     * Maps each item to whatever its d() returns.
     */
    override fun apply(value: z_2<Any>): Any? {
        return value.d()
    }
}
