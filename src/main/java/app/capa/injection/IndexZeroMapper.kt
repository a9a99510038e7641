/*
 * RxJava mapping function that turns every Unit emission into constant 0.
 */
package app.capa.injection

import io.reactivex.functions.Function

object IndexZeroMapper : Function<Unit, Int> {
    override fun apply(it: Unit) = 0
}
