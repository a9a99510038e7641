package xy.utils.ext

import io.reactivex.functions.Predicate
import l.m.b.b.z_2

/**
 * Same test as ValidityFilter: keeps items whose e() is true.
 */
internal object ValidityPredicate : Predicate<z_2<Any>> {
    override fun test(value: z_2<Any>): Boolean {
        return value.e()
    }
}
