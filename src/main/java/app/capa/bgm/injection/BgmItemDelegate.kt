/*
 * Binds MusicBean items into a background-music picker row through a multitype ItemViewBinder,
 * reusing one inflated layout for two kinds of row. onBindViewHolder routes the cancel-music entry
 * to bindSelected and every other item to bindContent, which fills the name, cover and play state
 * in that order. Taps are pushed to the shared itemClickSubject. Because rows are recycled, each
 * bind path sets the visibility of the views it relies on instead of trusting their previous
 * state.
 */
package app.capa.bgm.injection

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.view.MarqueeView
import com.lorvodex.capa.v2.view.RedRelativeLayout
import com.lorvodex.widgets.XYImageView

import app.bgm.MusicBean
import app.bgm.MusicLibraryEntity
import app.recyclerview.inject.AccountStatusHolder
import app.util3.ImageInfo
import capa.music.editor.BgmSelectEvent
import com.drakeet.multitype.ItemViewBinder
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.ViewUtils

class BgmItemDelegate(
    val tabName: String = "",
    val itemClickSubject: PublishSubject<BgmSelectEvent>
) : ItemViewBinder<MusicBean, AccountStatusHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(R.layout.capa_item_smart_bgm, parent, false)
        return AccountStatusHolder(view)
    }

    override fun onBindViewHolder(holder: AccountStatusHolder, bgmItem: MusicBean) {
        // Only the item whose type equals CANCEL_MUSIC's type gets the cancel layout; all others
        // go through the content path.
        if (bgmItem.type == MusicLibraryEntity.CANCEL_MUSIC.type) { //“关闭音乐”条目
            bindSelected(holder, bgmItem)
        } else {
            bindContent(holder, bgmItem)
        }
        // The listener is set again on every bind so it captures the current bgmItem. The position
        // is read from adapterPosition when the tap happens, so it follows later moves and can be
        // RecyclerView.NO_POSITION (-1) if the item is gone.
        holder.itemView.setOnClickListener {
            itemClickSubject.onNext(BgmSelectEvent(bgmItem = bgmItem, pos = holder.adapterPosition))
        }
    }

    private fun bindBgmName(holder: AccountStatusHolder, bgmItem: MusicBean) {
        //长度5同样是长名字
        if (!isLongName(bgmItem)) {
            // Short names use the plain TextView and hide the marquee. Both branches anchor that
            // label below musicContent.
            ViewUtils.show(holder.itemView.findViewById<TextView>(R.id.cancelBgmName))
            ViewUtils.hide(holder.itemView.findViewById<MarqueeView>(R.id.bgmNameText))
            holder.itemView.findViewById<TextView>(R.id.cancelBgmName).text = bgmItem.name
            anchorCancelName(holder, false)
        } else {
            // A null name is passed as an empty string because setContent is given a non-null
            // value here.
            holder.itemView.findViewById<MarqueeView>(R.id.bgmNameText).setContent(bgmItem.name ?: "")
            ViewUtils.hide(holder.itemView.findViewById<TextView>(R.id.cancelBgmName))
            ViewUtils.show(holder.itemView.findViewById<MarqueeView>(R.id.bgmNameText))
            anchorCancelName(holder, false)
        }
    }

    private fun startMarquee(view: MarqueeView) {
        view.start()
    }

    private fun stopMarquee(view: MarqueeView) {
        view.stop()
    }

    /**
     * Names longer than 4 characters count as long. "Jazz" (4) stays plain text, "Lo-fi" (5) uses
     * the marquee, and a null name counts as length 0.
     */
    private fun isLongName(bgmItem: MusicBean): Boolean = (bgmItem.name?.length ?: 0) > 4

    private fun bindCover(holder: AccountStatusHolder, bgmItem: MusicBean) {
        // A null image URL is treated like an empty one, and the cover is hidden instead of being
        // loaded.
        val imageUrl = bgmItem.img ?: ""
        if (imageUrl.isEmpty()) {
            ViewUtils.hide(holder.containerView.findViewById<XYImageView>(R.id.bgmCover))
        } else {
            ViewUtils.show(holder.containerView.findViewById<XYImageView>(R.id.bgmCover))
            holder.containerView.findViewById<XYImageView>(R.id.bgmCover).setImageInfo(ImageInfo(imageUrl))
        }
    }

    /**
     * addRule(BELOW) replaces any earlier BELOW anchor on the shared cancelBgmName label, so
     * rebinding a recycled row switches cleanly between the two anchors. Both branches convert 7dp
     * with the system display metrics, for example 21px at density 3.0.
     */
    private fun anchorCancelName(holder: AccountStatusHolder, showCancelBgmName: Boolean) {
        if (showCancelBgmName) {
            val anchorParams = holder.containerView.findViewById<TextView>(R.id.cancelBgmName).layoutParams as RelativeLayout.LayoutParams
            anchorParams.addRule(RelativeLayout.BELOW, R.id.cancelSelectMusic)
            anchorParams.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                7f,
                Resources.getSystem().displayMetrics
            ).toInt()
        } else {
            val anchorParams = holder.containerView.findViewById<TextView>(R.id.cancelBgmName).layoutParams as RelativeLayout.LayoutParams
            anchorParams.addRule(RelativeLayout.BELOW, R.id.musicContent)
            anchorParams.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                7f,
                Resources.getSystem().displayMetrics
            ).toInt()
        }
    }

    private fun bindContent(holder: AccountStatusHolder, bgmItem: MusicBean) {
        // The content row hides the cancel container first, so a row recycled from the cancel
        // entry does not show both layouts.
        ViewUtils.hide(holder.itemView.findViewById<FrameLayout>(R.id.cancelSelectMusic))
        ViewUtils.show(holder.itemView.findViewById<RedRelativeLayout>(R.id.musicContent))
        bindBgmName(holder, bgmItem)
        bindCover(holder, bgmItem)
        // The marquee is always stopped here, and updatePlayState restarts it only for a selected
        // item, so unselected recycled rows stop scrolling.
        holder.containerView.findViewById<MarqueeView>(R.id.bgmNameText).apply {
            stopMarquee(this)
        }
        updatePlayState(holder, bgmItem)
    }

    private fun updatePlayState(holder: AccountStatusHolder, bgmItem: MusicBean) {
        if (bgmItem.isSelected) {
            holder.containerView.findViewById<View>(R.id.coverView).isSelected = true
            ViewUtils.show(holder.containerView.findViewById<FrameLayout>(R.id.bgmMask))
            holder.containerView.findViewById<MarqueeView>(R.id.bgmNameText).apply {
                startMarquee(this)
            }
            // While downloading, the progress bar replaces the animation, which is paused, rewound
            // to frame 0 and cancelled.
            if (bgmItem.isDownloading) {
                ViewUtils.show(holder.containerView.findViewById<ProgressBar>(R.id.downloadLoad))
                ViewUtils.hideAnimation(holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim))
                holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim).pauseAnimation()
                holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim).progress = 0F
                holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim).cancelAnimation()
            } else {
                ViewUtils.hide(holder.containerView.findViewById<ProgressBar>(R.id.downloadLoad))
                // When isPlaying is true the animation view is hidden. Otherwise it is shown and
                // started through post, which runs playAnimation after the current bind pass.
                if (bgmItem.isPlaying) {
                    ViewUtils.hide(holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim))
                } else {
                    ViewUtils.show(holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim))
                    holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim).post {
                        holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim).playAnimation()
                    }
                }
            }
        } else {
            // An unselected item hides the mask and progress bar, clears the cover's selected
            // state and rewinds the animation to 0 before hiding it.
            ViewUtils.hide(holder.containerView.findViewById<FrameLayout>(R.id.bgmMask))
            ViewUtils.hide(holder.containerView.findViewById<ProgressBar>(R.id.downloadLoad))
            holder.containerView.findViewById<View>(R.id.coverView).isSelected = false
            holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim).pauseAnimation()
            holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim).progress = 0F
            holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim).cancelAnimation()
            ViewUtils.hideAnimation(holder.containerView.findViewById<LottieAnimationView>(R.id.musicPlayingAnim))
        }
    }

    /**
     * “关闭音乐”条目
     */
    private fun bindSelected(holder: AccountStatusHolder, bgmItem: MusicBean) {
        ViewUtils.show(holder.itemView.findViewById<FrameLayout>(R.id.cancelSelectMusic))
        // The cancel container's selected state mirrors the item, so its selected styling follows
        // whether closing the music is the chosen option.
        holder.itemView.findViewById<FrameLayout>(R.id.cancelSelectMusic).isSelected = bgmItem.isSelected
        ViewUtils.hide(holder.itemView.findViewById<RedRelativeLayout>(R.id.musicContent))
        ViewUtils.hide(holder.itemView.findViewById<MarqueeView>(R.id.bgmNameText))
        ViewUtils.show(holder.itemView.findViewById<TextView>(R.id.cancelBgmName))
        holder.itemView.findViewById<TextView>(R.id.cancelBgmName).text = bgmItem.name ?: ""
        // Passing true anchors the label below cancelSelectMusic, because musicContent was hidden
        // just above.
        anchorCancelName(holder, true)
    }

    private fun hideSelectedViews(holder: AccountStatusHolder) {
        // Hides both the content and the cancel containers, which leaves neither row layout
        // visible.
        ViewUtils.hide(holder.itemView.findViewById<RedRelativeLayout>(R.id.musicContent))
        ViewUtils.hide(holder.itemView.findViewById<FrameLayout>(R.id.cancelSelectMusic))
    }
}
