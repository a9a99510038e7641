package app.search.note.list

import android.widget.LinearLayout
import app.core.controller.ViewWrapper

/**
 * A note card's frame: the column its parts (author, content, engage bar, comment) are added to.
 */
class NoteItemPresenter(view: LinearLayout) : ViewWrapper<LinearLayout>(view)
