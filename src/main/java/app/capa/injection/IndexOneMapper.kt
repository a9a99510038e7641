package app.capa.injection

import p.a.x0.Function

object IndexOneMapper : Function<Unit, Int> {
    /**
     * Ignores the Unit event and always maps it to index 1.
     */
    override fun apply(it: Unit) = 1
}
