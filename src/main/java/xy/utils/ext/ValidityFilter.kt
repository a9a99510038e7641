package xy.utils.ext

import io.reactivex.functions.Predicate
import l.m.b.b.z_2

/**
 * Passes an item downstream only when its e() returns true.
 */
internal object ValidityFilter : Predicate<z_2<Any>> {
    override fun test(value: z_2<Any>): Boolean {
       return value.e()
    }
}
