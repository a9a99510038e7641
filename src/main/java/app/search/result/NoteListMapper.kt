/*
 * Extracts the notes from a mixed search result list, for use as an RxJava mapping step.
 */
package app.search.result

import app.entities2.NoteItem
import com.telnono.search.entities.ResultNote
import io.reactivex.functions.Function

object NoteListMapper : Function<List<Any>, ArrayList<NoteItem>> {
    override fun apply(t: List<Any>): ArrayList<NoteItem> {
        val list = arrayListOf<NoteItem>()
        t.forEach {
            // Any other element type is skipped, and the order of the notes is kept.
            if (it is ResultNote) {
                list.add(it.note)
            }
        }
        return list
    }
}
