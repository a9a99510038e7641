/*
 * Drives a horizontal, page-snapping image gallery and the "n of total" page indicator drawn over
 * it. onLoad configures the list, and this must happen before anything reads
 * imageListLayoutManager, which casts the layout manager. bindNoteFeed sizes the list from the
 * first image and shows or hides the indicator. Two RxBinding streams turn scroll events into page
 * selections and scroll-state changes into settled page states. Both streams share
 * currentImageIndex, and indicator fade-outs go through one Handler whose pending message is
 * replaced on each reschedule.
 */
package app.notedetail.imagegallery.di

import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.controller.ViewWrapper
import app.entities2.NoteItem
import xy.utils.ext.hide
import xy.utils.ext.isVisible
import xy.utils.ext.show
import app.files.ImageSizeHelper
import xy.utils.device.DisplayUtils
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.image.gallery.ImageGalleryView
import com.lorvodex.top.widget.PreOnBindViewLinearLayoutManager

import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.PagerSnapHelper

import kotlinx.android.synthetic.main.notedetail_image_gallery_view.view.*

import com.drakeet.multitype.MultiTypeAdapter
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import notedetail.stub.PageSelected
import notedetail.stub.PageState

import io.reactivex.Observable

class ImageGalleryPresenter(view: ImageGalleryView) : ViewWrapper<ImageGalleryView>(view) {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, so the
     * fade-out runs on that thread.
     */
    private val indicatorHandler: Handler = Handler()
    /**
     * Zero-based page last reported; only observePageSelected writes it, while updateIndicator and
     * the drag-start step read it.
     */
    private var currentImageIndex = 0
    /**
     * Stays -1 until the first drag starts, then holds the page index at the moment each drag
     * began.
     */
    private var mImageIndexBeforeDragging: Int = -1

    companion object {
        /**
         * Milliseconds the indicator stays fully shown before it fades.
         */
        private const val AUTO_DISMISS_DURATION = 2500L
    }

    /**
     * Read again on every access; the cast throws if the list's layout manager is not a
     * LinearLayoutManager.
     */
    private val imageListLayoutManager: LinearLayoutManager
        get() = view.imageListView.layoutManager as LinearLayoutManager

    private fun setupImageList() {
        view.imageListView.apply {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = PreOnBindViewLinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL // 横向
                setExtraLayoutSpace(100)
            }
            setItemViewCacheSize(3)
            // Makes each fling settle on a single page, which the completely-visible lookup in
            // observePageState relies on.
            PagerSnapHelper().attachToRecyclerView(this)
        }

        // Raises the indicator above the list in drawing order so pages never cover it.
        view.imageNumberTextView.bringToFront()
    }

    /**
     * Fades in over 200 ms and schedules the hide only at the end, when the start action has
     * already made the view visible.
     */
    private fun showIndicator() {
        view.imageNumberTextView.animate()
            .alpha(1f)
            .setDuration(200)
            .setInterpolator(AccelerateInterpolator())
            .withStartAction { view.imageNumberTextView.show() }
            .withEndAction { scheduleHide(AUTO_DISMISS_DURATION) }
            .start()
    }

    private fun isViewMostlyVisible(imageView: View): Boolean {
        val rect = Rect()
        // getLocalVisibleRect returns false when the view is fully clipped, so its visible width
        // counts as 0.
        val visibleWidth = if (imageView.getLocalVisibleRect(rect)) rect.width() else 0
        imageView.getHitRect(rect)
        val totalWidth = rect.width()
        // A zero total width means the view is not laid out yet and counts as not mostly visible.
        // Integer widths are divided as a float, so 300 visible of 1080 gives about 0.28.
        return totalWidth != 0 && visibleWidth / totalWidth.toFloat() > .5f
    }

    /**
     * Unlike showIndicator, this shows the indicator at once with no fade-in.
     */
    private fun showIndicatorAndScheduleHide() {
        view.imageNumberTextView.apply {
            show()
            alpha = 1f
        }
        scheduleHide(AUTO_DISMISS_DURATION)
    }

    private fun updateIndicator(noteFeed: NoteItem) {
        // With one image or none, the indicator is hidden; with 3 images at index 0, it reads as
        // page 1 of 3.
        if (noteFeed.imageList.size > 1) {
            showIndicatorAndScheduleHide()
            val imageNumberText = view.context.getString(
                R.string.notedetail_image_number, currentImageIndex + 1,
                noteFeed.imageList.size)
            view.setImageIndicatorText(imageNumberText)
        } else {
            view.hideImageIndicator()
        }
    }

    fun scheduleHide(delay: Long) {
        if (view.imageNumberTextView.isVisible()) {
            // Dropping all pending messages means repeated calls push the fade back instead of
            // stacking several hides.
            indicatorHandler.removeCallbacksAndMessages(null)
            indicatorHandler.sendMessageDelayed(
                Message.obtain(indicatorHandler) {
                    view.imageNumberTextView.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .setInterpolator(AccelerateInterpolator()).withEndAction {
                            view.imageNumberTextView.hide()
                        }
                        .start()

                }, delay)
        }
    }

    /**
     * On each scroll event, takes the first visible position, or the next one when that item's
     * view is less than half shown. For example, first visible 2 with 300 of 1080 px shown gives
     * 3. If no view holder is found, the first visible position stands. The filter then lets only
     * changed positions through.
     */
    fun observePageSelected(): Observable<PageSelected> {
        return view.imageListView.scrollEvents()
            .map {
                val mostlyVisibleChildPosition =
                    // 此时需要往后退一个
                    if (view.imageListView
                            .findViewHolderForAdapterPosition(
                                imageListLayoutManager.findFirstVisibleItemPosition()
                            )?.itemView?.takeIf { view -> !isViewMostlyVisible(view) } != null) {
                        imageListLayoutManager.findFirstVisibleItemPosition() + 1
                    } else {
                        imageListLayoutManager.findFirstVisibleItemPosition()
                    }

                mostlyVisibleChildPosition
            }
            .filter { mostlyVisibleChildPosition ->
                mostlyVisibleChildPosition != currentImageIndex
            }
            // Set page number indicator and keep track of the previous page number.
            .map { mostlyVisibleChildPosition: Int ->
                val itemCount = imageListLayoutManager.getItemCount()
                // The total comes from the layout manager's item count, not the note's image list.
                val imageCount = view.context.getString(R.string.notedetail_image_number,
                    mostlyVisibleChildPosition + 1, itemCount)
                // The previous index is captured before the overwrite so PageSelected carries both
                // the new and the old page.
                val previousImageIndex = currentImageIndex
                view.setImageIndicatorText(imageCount)
                currentImageIndex = mostlyVisibleChildPosition
                PageSelected(mostlyVisibleChildPosition, previousImageIndex)
            }
    }

    fun observePageState(): Observable<PageState> {
        // Trigger the page number indicator show up only
        // when the user has started dragging.
        return view.imageListView.scrollStateChanges()
            .doOnNext { newState ->
                if (newState == 1) {
                    mImageIndexBeforeDragging = currentImageIndex
                    if (imageListLayoutManager.getItemCount() > 1) {
                        showIndicator()
                    }
                }
            }
            // update the state when scroll is settled.
            .filter { it == RecyclerView.SCROLL_STATE_IDLE }
            .map { _ ->
                val currentFirstVisibleItemPosition =
                    imageListLayoutManager.findFirstCompletelyVisibleItemPosition()
                // The flag is true only when the settled page is exactly one past the drag-start
                // page. A drag from 2 that settles on 3 gives true; settling on 1 or back on 2
                // gives false.
                if (currentFirstVisibleItemPosition - mImageIndexBeforeDragging != 1) {
                    PageState(false, currentFirstVisibleItemPosition,
                        imageListLayoutManager.getItemCount())
                } else {
                    // When scroll to an item whose next to the current item.
                    PageState(true, currentFirstVisibleItemPosition,
                        imageListLayoutManager.getItemCount())
                }
            }
    }

    fun setImageAdapter(imageAdapter: MultiTypeAdapter) {
        view.imageListView.adapter = imageAdapter
    }

    override fun onLoad() {
        super.onLoad()
        // List setup runs after the base class finishes its own loading.
        setupImageList()
    }

    fun bindNoteFeed(noteFeed: NoteItem) {
        // Makes the whole gallery visible on every bind.
        view.show()
        view.imageListView.apply {
            // update height
            val screenWidth = DisplayUtils.getScreenWidth()
            // Only the first image's ratio is used, so all pages share the height computed from
            // the screen width.
            val ratio = ImageSizeHelper.getImageHeightByWidth(screenWidth, noteFeed.getImageActualRation(
                0), 0.75f, 2f)
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = ratio
            }
        }

        // update indicator
        updateIndicator(noteFeed)
    }
}
