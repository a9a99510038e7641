/*
 * Assembles a ResultNoteDelegate from a fixed dependency and adapter, leaving the two attach
 * callbacks to be supplied at each build call.
 */
package app.search.note.list

import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.Linker2

class SearchNoteBuilder(
    private val dependency: NoteItemDelegate.NoteItemDependency,
    private val adapter: MultiTypeAdapter,
) {

    /**
     * Every call constructs a new delegate; the builder itself keeps no reference to it.
     */
    fun build(
        attachChild: (Linker2<*, *, *>) -> Unit,
        isAttach: (Linker2<*, *, *>) -> Boolean,
    ): ResultNoteDelegate {
        return ResultNoteDelegate(
            dependency,
            attachChild,
            isAttach,
            adapter
        )
    }

}
