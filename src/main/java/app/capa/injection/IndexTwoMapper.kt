package app.capa.injection

import p.a.x0.Function

object IndexTwoMapper : Function<Unit, Int> {
    /**
     * Ignores the Unit event and always maps it to index 2.
     */
    override fun apply(it: Unit) = 2
}
