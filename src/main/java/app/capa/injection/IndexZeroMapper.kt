package app.capa.injection

import p.a.x0.Function

object IndexZeroMapper : Function<Unit, Int> {
    /**
     * Ignores the Unit event and always maps it to index 0.
     */
    override fun apply(it: Unit) = 0
}
