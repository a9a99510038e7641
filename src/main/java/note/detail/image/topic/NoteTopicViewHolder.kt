/*
 * Puts a note's title into the noteTopic text view and hides that view when there is no title to
 * show.
 */
package note.detail.image.topic

import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.NoteItem
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.image.topic.NoteTopicView
import fresco.extensions.showIf

class NoteTopicViewHolder(view: NoteTopicView) : ViewWrapper<NoteTopicView>(view) {
    fun bind(data: NoteItem) {
        view.findViewById<TextView>(R.id.noteTopic).text = data.title
        // isBlank counts whitespace-only titles as empty, so those also hide the view.
        view.findViewById<TextView>(R.id.noteTopic).showIf(!data.title.isBlank())
    }
}
