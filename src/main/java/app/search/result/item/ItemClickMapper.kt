package app.search.result.item

import p.a.x0.o_2

object ItemClickMapper : o_2<Unit, Int> {
    override fun apply(t: Unit): Int {
        // Every click maps to the same value 1, so subscribers learn only that a click happened.
        return 1
    }
}
