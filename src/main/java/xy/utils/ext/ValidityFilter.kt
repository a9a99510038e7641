package xy.utils.ext

import io.reactivex.functions.Predicate
import com.google.common.base.Optional

/**
 * Passes an item downstream only when its isPresent is true.
 */
internal object ValidityFilter : Predicate<Optional<Any>> {
    override fun test(value: Optional<Any>): Boolean {
       return value.isPresent
    }
}
