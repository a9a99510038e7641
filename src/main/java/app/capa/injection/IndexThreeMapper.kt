/*
 * RxJava mapping function that turns every Unit emission into constant 3.
 */
package app.capa.injection

import io.reactivex.functions.Function

object IndexThreeMapper : Function<Unit, Int> {
    override fun apply(it: Unit) = 3
}
