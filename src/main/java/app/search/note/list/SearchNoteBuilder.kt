package app.search.note.list

import com.drakeet.multitype.MultiTypeAdapter
import app.core.arch.component.controller.Linker

class SearchNoteBuilder(
    private val dependency: NoteItemBuilder.NoteItemDependency,
    private val adapter: MultiTypeAdapter,
) {

    /**
     * Each call creates a new delegate; the callbacks let the delegate attach child linkers and
     * check whether one is already attached.
     */
    fun build(
        attachChild: (Linker<*, *, *>) -> Unit,
        isAttach: (Linker<*, *, *>) -> Boolean,
    ): ResultNoteDelegate {
        return ResultNoteDelegate(
            dependency,
            attachChild,
            isAttach,
            adapter
        )
    }

}
