/*
 * Gives every note card the same inset on all four sides, so neighbouring cards are two insets
 * apart.
 */
package app.profile.notes.di

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the note cards of a two-column list by 4dp. */
class NoteListDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converted once with the system display metrics, e.g. 8px at density 2.
     */
    private val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
