/*
 * Binds a comment-list footer that shows an end message, a retry text after a failed load, or a
 * Lottie loading animation. onBind picks the state from the item, and showEndState and
 * showLoadingState swap visibility between the text and the loading layout. In the states that are
 * not the end state, a throttled tap on the text switches to loading and emits ClickLoadMore into
 * loadMoreClick. A non-empty payload bind only restores the text state.
 */
package notedetail.loadmore

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.telnono.notedetail.R
import com.uber.autodispose.ScopeProvider
import io.reactivex.subjects.BehaviorSubject
import skin.utils.SkinResourceUtils
import ui.binder.ItemBinder
import ui.binder.ItemViewHolder
import xy.utils.ext.ViewUtils
import xy.utils.ext.subscribeObservableWithProvider
import xy.utils.ext.throttleClicks
import notedetail.comment.ui.model.CommentFlagItem
import app.notedetail.comment.extra.ClickLoadMore

class LoadMoreBinder : ItemBinder<CommentFlagItem>(null) {
    /**
     * Used only in the end state; the other states always hide the divider.
     */
    var hideDividerWhenEnd: Boolean = false
    /**
     * As a BehaviorSubject, it replays the latest click to each new subscriber.
     */
    val loadMoreClick: BehaviorSubject<ClickLoadMore> = BehaviorSubject.create()

    /**
     * Only the end state applies this background, resolved through SkinResourceUtils.
     */
    var defaultBackgroudColorRes: Int =
            com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite

    override fun onBind(holder: ItemViewHolder, item: CommentFlagItem) {
        // Holders come from onCreateViewHolder, so this cast holds; any other holder type throws
        // ClassCastException.
        holder as LoadMoreHolder
        if (item.isEnd()) {
            holder.itemView.setBackgroundColor(SkinResourceUtils.getSkinColor(defaultBackgroudColorRes))
            holder.itemView.setPadding(0, 0, 0, 0)
            ViewUtils.setVisible(holder.dividerView, !hideDividerWhenEnd)
            // Height -2 is WRAP_CONTENT. The dp values use system display metrics, so at density
            // 2.0 the padding is 80 px on top and 60 px at the bottom.
            with(holder.loadMoreTV) {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.height = -2
                val paddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f,
                        Resources.getSystem().displayMetrics).toInt()
                val paddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f,
                        Resources.getSystem().displayMetrics).toInt()
                setPadding(0, paddingTop, 0, paddingBottom)
            }
            showEndState(holder)
            holder.loadMoreTV.text = holder.itemView.context.resources.getString(R.string.end_desc)
            holder.loadMoreTV.throttleClicks().subscribeObservableWithProvider(ScopeProvider.UNBOUND) { Unit }
        } else {
            holder.itemView.setPadding(0, 0, 0, 0)
            ViewUtils.hide(holder.dividerView)
            // This gives a fixed 40 dp row with 10 dp vertical padding, which at density 3.0 is
            // 120 px with 30 px padding. The height is set only when the params are
            // MarginLayoutParams.
            with(holder.loadMoreTV) {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt()
                val paddingVertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                        Resources.getSystem().displayMetrics).toInt()
                setPadding(0, paddingVertical, 0, paddingVertical)
            }
            // A failed load shows the retry text, and a tap on it goes back to loading.
            if (item.isLoadMoreFailed()) {
                showEndState(holder)
                holder.loadMoreTV.text = holder.itemView.context.resources.getString(R.string
                        .matrix_r10_note_detail_comment_load_more)
            } else {

                showLoadingState(holder)
            }
            // doOnNext shows the loading animation as soon as the text is tapped, before any
            // rebind.
            holder.loadMoreTV.throttleClicks().doOnNext {
                showLoadingState(holder)
            }.map { ClickLoadMore() }.subscribe(loadMoreClick)
        }


    }

    override fun onBind(holder: ItemViewHolder, item: CommentFlagItem, payloads: List<Any>) {
        super.onBind(holder, item, payloads)
        // Empty payloads trigger a full rebind. Otherwise only the first payload is checked
        // against the exact string, and the text is left unchanged.
        if (payloads.isEmpty()) {
            onBind(holder, item)
        } else {
            // A load-more error payload only restores the text state
            if(payloads[0]== "R10Payloads.LOAD_MORE_ERROR"){
                showEndState(holder as LoadMoreHolder)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return LoadMoreHolder(inflater.inflate(R.layout.matrix_item_r10_load_more,
                parent, false))
    }

    /**
     * Cancelling stops the Lottie animation while its layout is hidden; showLoadingState restarts
     * it.
     */
    private fun showEndState(holder: LoadMoreHolder) {
        ViewUtils.show(holder.loadMoreTV)
        ViewUtils.hide(holder.loadingLayout)
        holder.loadingLV.cancelAnimation()
    }

    private fun showLoadingState(holder: LoadMoreHolder) {
        ViewUtils.hide(holder.loadMoreTV)
        ViewUtils.show(holder.loadingLayout)
        holder.loadingLV.playAnimation()
    }

    /**
     * The four views are looked up once when the holder is created and reused on every bind.
     */
    inner class LoadMoreHolder(view: View) : ItemViewHolder(view) {
        val dividerView = view.findViewById<View>(R.id.dividerView)
        val loadMoreTV = view.findViewById<TextView>(R.id.loadMoreTV)
        val loadingLayout = view.findViewById<LinearLayout>(R.id.loadingLayout)
        val loadingLV = view.findViewById<LottieAnimationView>(R.id.loadingLV)
    }
}
