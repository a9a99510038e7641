package app.capa.injection

import p.a.x0.Function

object IndexThreeMapper : Function<Unit, Int> {
    /**
     * Ignores the Unit event and always maps it to index 3.
     */
    override fun apply(it: Unit) = 3
}
