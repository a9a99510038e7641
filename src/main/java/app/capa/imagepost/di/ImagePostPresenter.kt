/*
 * Drives the image-post screen's views: a horizontal, drag-reorderable image list, a
 * length-limited title field with a live character counter, and a save-to-album toggle, with
 * clicks and edits exposed as Rx streams. Callers subscribe to the observe methods and push state
 * back through setAdapter, setTitle and setSaveAlbumSelected; the click streams report intent
 * without changing the views. onLoad must run first, since it attaches the ItemTouchHelper whose
 * callback swaps adapter items and publishes each move on a subject.
 */
package app.capa.imagepost.di

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capa.commons2.VibratorHelper
import app.capa.commons2.setScale
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.image.post.CapaImagePostView
import androidx.recyclerview.widget.ItemTouchHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import skin.utils.SkinResourceUtils
import java.util.Collections
import xy.utils.ext.throttleClicks

class ImagePostPresenter(view: CapaImagePostView) : ViewWrapper<CapaImagePostView>(view) {



    /**
     * Fed only by onMoved; each event is the source position and the clamped destination that was
     * actually swapped.
     */
    private val bottomRvMovePositionSubject: PublishSubject<Pair<Int, Int>> = PublishSubject.create()


    fun observeBackClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.backBtn).throttleClicks()
    }

    fun observePostClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.postRightNow).throttleClicks()
    }

    fun observeSaveAlbumClicks(): Observable<Boolean> {
        // Emits the opposite of the icon's current state without changing it; unless a subscriber
        // calls setSaveAlbumSelected, repeated clicks keep emitting the same value.
        return view.findViewById<LinearLayout>(R.id.saveAlbumLayout).throttleClicks().map {
            val isSaveAlbum = !view.findViewById<ImageView>(R.id.saveAlbumIv).isSelected
            isSaveAlbum
        }
    }

    fun setAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.postImageList).adapter = adapter
    }

    fun setTitle(title: String) {
        // A blank title leaves the existing header text unchanged.
        if (title.isNotBlank()) {
            view.findViewById<TextView>(R.id.postTitle).text = title
        }
    }

    fun observeTitleInput(): Observable<TextViewAfterTextChangeEvent> {
        // The counter refresh runs after each event has passed downstream, and only while
        // something is subscribed; onLoad sets the initial count.
        return view.findViewById<AppCompatEditText>(R.id.noteTitle).afterTextChangeEvents().doAfterNext {
            val titleInputCount = (view.findViewById<AppCompatEditText>(R.id.noteTitle).text?.toString() ?: "").run {
                length.toString()
            }
            view.findViewById<TextView>(R.id.noteTitleInputCount).text = view.context.getString(R.string.capa_image_post_title_input_count, titleInputCount)
        }
    }

    fun setSaveAlbumSelected(isSave: Boolean) {
        view.findViewById<ImageView>(R.id.saveAlbumIv).apply {
            isSelected = isSave

            if (isSelected) {
                SkinResourceUtils.setImageSkinAllPaths(
                    this,
                    com.lorvodex.xhstheme.R.drawable.done_f,
                    com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1,
                    0
                )
            } else {
                SkinResourceUtils.setImageSkinAllPaths(
                    this,
                    com.lorvodex.xhstheme.R.drawable.undone_circle,
                    com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3,
                    0
                )
            }
        }
    }

    fun observeBottomRvMovePosition(): Observable<Pair<Int, Int>> {
        // hide() lets callers observe without being able to push into the subject.
        return bottomRvMovePositionSubject.hide()
    }

    override fun onLoad() {
        super.onLoad()

        view.findViewById<RecyclerView>(R.id.postImageList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(DebugInfo())


            // Without this attachment no drag starts, so no move events are published.
            itemTouchHelper.attachToRecyclerView(this)
        }

        view.findViewById<AppCompatEditText>(R.id.noteTitle).apply {
            // Assigning the array replaces any filters already on the field.
            filters = arrayOf(TitleLengthFilter())
        }

        //刷新 title 的 input count
        val titleInputCount = (view.findViewById<AppCompatEditText>(R.id.noteTitle).text?.toString() ?: "").run {
            length.toString()
        }
        view.findViewById<TextView>(R.id.noteTitleInputCount).text = view.context.getString(R.string.capa_image_post_title_input_count, titleInputCount)

        // Album saving starts selected, so the first toggle click emits false.
        setSaveAlbumSelected(true)

    }




    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {


            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // The first item is never draggable, and the last is locked while the list holds
                // fewer than 19 items; with 5 items, positions 0 and 4 get no flags, while with 19
                // only position 0 does.
                val totalCount = (recyclerView.adapter?.itemCount ?: 0)

                val isFirst = viewHolder.adapterPosition == 0
                val isLast = viewHolder.adapterPosition == totalCount - 1
                return if (isFirst || (isLast && totalCount < 19)) {
                    makeMovementFlags(0, 0)
                } else {
                    VibratorHelper.vibrate()
                    // 仅允许左右拖动
                    makeMovementFlags(12, 0)
                }
            }

            override fun onMove(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Accepting every move lets ItemTouchHelper call onMoved, where the clamping and
                // swap happen.
                return true
            }

            override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
                val count = recyclerView.adapter?.itemCount ?: 0
                // Keeps the locked slots in place: a drop on 0 goes to 1, and with fewer than 19
                // items a drop on the last slot goes one before it, so with 5 items toPos 4
                // becomes 3.
                val to = when (toPos) {
                    0 -> toPos + 1
                    count - 1 -> if (count < 19) toPos - 1 else toPos
                    else -> toPos
                }
                val adapter = recyclerView.adapter as? MultiTypeAdapter ?: return
                // Swapping the backing list before notifyItemMoved keeps the data in step with
                // what is shown.
                Collections.swap(adapter.items, fromPos, to)
                adapter.notifyItemMoved(fromPos, to)
                bottomRvMovePositionSubject.onNext(fromPos to to)
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Scales the dragged item up to 1.1 while it is held; clearView() restores it to 1.
                viewHolder?.itemView?.apply {
                    viewHolder.itemView?.setScale(1.1f)
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Restores the scale set in onSelectedChanged when the gesture ends.
                viewHolder.itemView?.setScale(1f)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

        })


}
