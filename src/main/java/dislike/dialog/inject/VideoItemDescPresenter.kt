/*
 * View wrapper that renders the item title as rich note text and toggles the whole description
 * view's visibility.
 */
package dislike.dialog.inject

import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.NoteItem
import app.files.RichTextUtils
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.desc.VideoItemDescView
import xy.utils.ext.showIf

class VideoItemDescPresenter(view: VideoItemDescView) : ViewWrapper<VideoItemDescView>(view) {

    fun setDescVisible(visible: Boolean) {
        view.showIf(visible)
    }

    fun bindData(data: NoteItem) {
        view.findViewById<TextView>(R.id.videoDescTextView)
            .text = RichTextUtils.parseNoteContent(
            view.context, data.title, arrayListOf(), arrayListOf(), data.id
        )
        // Blank titles hide the view after the text is set, so a title of only spaces shows
        // nothing.
        view.showIf(!data.title.isBlank())
    }

}
