/*
 * RxJava mapping function that turns every Unit emission into constant 2.
 */
package app.capa.injection

import io.reactivex.functions.Function

object IndexTwoMapper : Function<Unit, Int> {
    override fun apply(it: Unit) = 2
}
