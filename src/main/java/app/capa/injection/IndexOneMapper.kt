/*
 * RxJava mapping function that turns every Unit emission into constant 1.
 */
package app.capa.injection

import io.reactivex.functions.Function

object IndexOneMapper : Function<Unit, Int> {
    override fun apply(it: Unit) = 1
}
