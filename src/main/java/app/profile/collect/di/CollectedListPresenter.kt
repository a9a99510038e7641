/*
 * Configures a two-part screen: a note list and a horizontal tag strip. Their layout managers and
 * decorations are set up once, when the presenter is constructed. After that it exposes the
 * operations the rest of the screen drives: binding adapters, a paging stream, programmatic
 * scrolling, showing the tag strip and observing visibility. Every method looks up its
 * RecyclerView by id on each call instead of keeping a reference.
 */
package app.profile.collect.di

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.notes.collect.ProfileCollectedListRv
import com.lorvodex.top.profile.notes.collect.ProfileCollectedListView
import com.lorvodex.widgets.recyclerviewwidget.RVUtils
import fresco.extensions.loadMore
import fresco.extensions.showIf
import app.profile.notes.di.NoteListDecoration
import app.profile.notes.di.TagListDecoration
import xy.utils.device.DisplayUtils

class CollectedListPresenter(view: ProfileCollectedListView) : ViewWrapper<ProfileCollectedListView>(view) {

    init {
        val noteList = view.findViewById<RecyclerView>(R.id.noteList)
        // RVUtils builds the note list's layout manager. Fixed size lets RecyclerView skip a full
        // relayout when only the adapter contents change, and OVER_SCROLL_NEVER removes the edge
        // glow.
        RVUtils.setupLayoutManager(noteList, 2)
        noteList.setHasFixedSize(true)
        noteList.overScrollMode = View.OVER_SCROLL_NEVER
        noteList.addItemDecoration(NoteListDecoration())

        val tagList = view.findViewById<ProfileCollectedListRv>(R.id.tagList)
        // The tag strip's layout manager must be a LinearLayoutManager, because scrollTagListTo
        // returns early otherwise.
        tagList.layoutManager = LinearLayoutManager(tagList.context, RecyclerView.HORIZONTAL, false)
        tagList.addItemDecoration(TagListDecoration())
    }

    fun bindNoteAdapter(adapter: com.drakeet.multitype.MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.noteList).adapter = adapter
    }

    fun bindTagAdapter(adapter: com.drakeet.multitype.MultiTypeAdapter) {
        view.findViewById<ProfileCollectedListRv>(R.id.tagList).adapter = adapter
    }

    /**
     * Emits through the loadMore extension on the note list, with loadFinish passed through
     * unchanged.
     */
    fun paging(loadFinish: () -> Boolean): io.reactivex.Observable<Unit> {
        return view.findViewById<RecyclerView>(R.id.noteList).loadMore(loadFinish = loadFinish)
    }

    fun scrollNoteListTo(position: Int) {
        view.findViewById<RecyclerView>(R.id.noteList).scrollToPosition(position)
    }

    // Scrolls an off-screen tag into view, keeping a 24dp margin from the edge
    fun scrollTagListTo(position: Int) {
        val tagList = view.findViewById<ProfileCollectedListRv>(R.id.tagList)
        val layoutManager = tagList.layoutManager as? LinearLayoutManager ?: return
        // Both positions are RecyclerView.NO_POSITION (-1) when no item is fully visible. In that
        // case any position of 0 or more takes the second branch.
        val firstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()

        // Scrolls by the item's left edge minus 24dp, so the item ends 24dp from the left.
        // Example: left = -100px at density 2 (24dp = 48px) gives smoothScrollBy(-148). A null
        // holder counts as left 0, so the list only moves 48px.
        if (position < firstItem) {
            val vh = view.findViewById<ProfileCollectedListRv>(R.id.tagList).findViewHolderForAdapterPosition(position)
            val left = vh?.itemView?.left ?: 0
            view.findViewById<ProfileCollectedListRv>(R.id.tagList).smoothScrollBy(left - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt(), 0)
        } else if (position > lastItem) {
            val vh = view.findViewById<ProfileCollectedListRv>(R.id.tagList).findViewHolderForAdapterPosition(position)
            // The offset is how far the item's right edge passes the screen width, and 24dp is
            // added on top. Example: right = 1200, screen = 1080, density 2 gives 120 + 48 = 168.
            // A null holder scrolls by the 24dp alone. A fully visible position matches neither
            // branch, so nothing moves.
            val offset = vh?.itemView?.right?.minus(DisplayUtils.getScreenWidth()) ?: 0
            view.findViewById<ProfileCollectedListRv>(R.id.tagList).smoothScrollBy(offset + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt(), 0)
        }
    }

    fun setTagListShown(isShow: Boolean) {
        view.findViewById<ProfileCollectedListRv>(R.id.tagList).showIf(isShow)
    }

    fun observeVisibility(): io.reactivex.Observable<Boolean> {
        return view.visibilityChanges()
    }
}
