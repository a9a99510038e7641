package app.search.result.user

import app.core.controller.Linker2

// Tells whether the given linker is in the list
class ContainsPredicate(private val list: List<Linker2<*, *, *>>) : Function1<Linker2<*, *, *>, Boolean> {
    /**
     * True only when the exact linker passed in is held in the list.
     */
    operator override fun invoke(p1: Linker2<*, *, *>): Boolean {
        return list.contains(p1)
    }
}
