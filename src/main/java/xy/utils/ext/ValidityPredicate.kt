package xy.utils.ext

import io.reactivex.functions.Predicate
import com.google.common.base.Optional

/**
 * Same test as ValidityFilter: keeps items whose isPresent is true.
 */
internal object ValidityPredicate : Predicate<Optional<Any>> {
    override fun test(value: Optional<Any>): Boolean {
        return value.isPresent
    }
}
