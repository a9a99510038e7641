/*
 * Binds the album entrance screen's bottom bar: a horizontal list of picked items, a hint line and
 * two next-step buttons. Callers pass pick counts to updateSelectCount, which sets the hint text,
 * enables both buttons, labels next step and shows or hides the list. onLoad gives the list its
 * layout and decoration and attaches a drag helper. Each drag move is pushed as a (from, to) pair
 * through a subject that callers observe. The list's adapter comes from setAdapter, and button
 * clicks are exposed as observables.
 */
package capa.album.entrance

import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capa.commons2.VibratorHelper
import app.capa.commons2.setScale
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.album.v2.entrance.CapaAlbumEntranceView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.filter.album.widget.decoration.AlbumItemDecoration
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks

class AlbumEntrancePresenter(view: CapaAlbumEntranceView) : ViewWrapper<CapaAlbumEntranceView>(view) {

    /**
     * Carries drag-reorder moves as (from, to) positions.
     */
    private val bottomRvMovePositionSubject: PublishSubject<Pair<Int, Int>> = PublishSubject.create<Pair<Int, Int>>()

    /**
     * The helper property is built when the presenter is constructed, so it already exists when
     * onLoad attaches it to the list.
     */
    override fun onLoad() {
        super.onLoad()
        val selectList = view.findViewById<RecyclerView>(R.id.entranceSelectList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(AlbumItemDecoration(context))
        }

        itemTouchHelper.attachToRecyclerView(selectList)
    }

    /**
     * The text is chosen by count > 1: 2 gives the reorder hint, and 0 or 1 gives the default
     * text. isShow false hides the view.
     */
    private fun updateHint(count: Int, isShow: Boolean) {
        view.findViewById<TextView>(R.id.entranceDesc).showIf(isShow) {
            text = if (count > 1) "长按素材可排序" else "可选视频和照片"
        }
    }

    /**
     * Both buttons share one enabled flag. The suffix appends the count, so 3 gives a label ending
     * "(3)" and 0 adds nothing.
     */
    private fun updateNextStep(isEnable: Boolean, selectCount: Int) {
        view.findViewById<TextView>(R.id.nextStep).setEnabled(isEnable)
        view.findViewById<TextView>(R.id.onekeyNext).setEnabled(isEnable)
        val suffix = if (selectCount > 0) "($selectCount)" else ""
        view.findViewById<TextView>(R.id.nextStep).text = "下一步${suffix}"
    }

    fun nextStepClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.nextStep).throttleClicks()
    /**
     * hide() hands out a read-only view, so callers can subscribe but cannot emit.
     */
    fun observeBottomRvMovePosition(): Observable<Pair<Int, Int>> = bottomRvMovePositionSubject.hide()


    fun oneKeyNextClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.onekeyNext).throttleClicks()

    fun setAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.entranceSelectList).adapter = adapter
    }

    fun setOneKeyNextVisible(isShow: Boolean = true) {
        view.findViewById<TextView>(R.id.onekeyNext).showIf(isShow)
    }

    fun updateSelectCount(selectCountInfo: Pair<Int, Int>, showSelectedList: Boolean = true) {
        // The hint gets only the video count, while the rest use the sum. For example, (2, 1)
        // passes 1 to the hint, enables next step with suffix "(3)", and shows the list if
        // showSelectedList is true.
        val (pictureCount, videoCount) = selectCountInfo
        updateHint(videoCount, showSelectedList)
        val selectCount = pictureCount + videoCount
        // Any pick turns next step on: pictures alone go on to the image post step, picks with a
        // video to the video editor.
        updateNextStep(selectCount > 0, selectCount)
        view.findViewById<RecyclerView>(R.id.entranceSelectList).showIf(selectCount > 0 && showSelectedList)
    }

    // Horizontal drag reorders the selected items; swiping is disabled.
    private val itemTouchHelper = run {
        val itemTouchHelperCallback = object : ItemTouchHelper.Callback() {
            // This only reports the move and returns true; the adapter is not changed here, so the
            // visible order changes only if an observer updates it.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val targetPosition = target.adapterPosition
                bottomRvMovePositionSubject.onNext(Pair(fromPosition, targetPosition))
                return true
            }

            // viewHolder is null when the selection is cleared, so the scale-up applies only to
            // the item just picked.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                viewHolder?.itemView?.setScale(1.1f)
            }

            // This runs when the helper is done with the item and restores the scale set on pick.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.setScale(1f)
            }

            // Never called, because the swipe flags are zero.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // This vibrates on every call, so it vibrates each time the helper queries the
                // flags.
                VibratorHelper.vibrate()
                val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            // This only defers to the default drawing, which offsets the item by dX.
            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
        ItemTouchHelper(itemTouchHelperCallback)
    }

}
