/*
 * Wraps a FilterBeautifyView and gives callers its filter, beauty and edit tabs, its reset and
 * apply-to-all buttons, and its seekbar area. No fields are kept: every method looks its child
 * view up again by id. Callers get click streams for the tabs and buttons, or get the views
 * themselves to change them. Each show or hide method for the beauty seekbar, the clean-effect
 * image or the image-style seekbar first sets that view's visibility. It then recomputes whether
 * the shared seekbar container should be visible.
 */
package capa.filterbeautify

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorvodex.android.avfoundation.camera.widget.PreviewOverlayView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.capawidget.LongPressImageView
import com.lorvodex.capa.lib.capawidget.WithRecommendValueSeekBar
import com.lorvodex.capa.lib.post.editimage.AdjustConfigSeekBar
import com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyView
import com.lorvodex.capacore.widget.CapaTextWithIndicator

import xy.utils.ext.show
import xy.utils.ext.throttleClicks
import app.core.controller.ViewWrapper

class FilterBeautifyPresenter(view: FilterBeautifyView) : ViewWrapper<FilterBeautifyView>(view) {

    /**
     * Each call runs a fresh lookup and returns a new throttleClicks result for the filter tab.
     */
    fun filterTabClicks() = view.findViewById<CapaTextWithIndicator>(R.id.capaFilterTab).throttleClicks()

    fun beautyTabClicks() = view.findViewById<CapaTextWithIndicator>(R.id.capaBeautyTab).throttleClicks()

    fun editTabClicks() = view.findViewById<CapaTextWithIndicator>(R.id.capaEditTab).throttleClicks()

    fun applyAllClicks() = view.findViewById<TextView>(R.id.btnApplyFilterAllPic).throttleClicks()

    fun resetBeautyClicks() = view.findViewById<TextView>(R.id.resetBeauty).throttleClicks()

    fun showFilterTab(showFilterTab: Boolean) {
        view.findViewById<CapaTextWithIndicator>(R.id.capaFilterTab).show(showFilterTab)
    }

    fun getFilterTab() = view.findViewById<CapaTextWithIndicator>(R.id.capaFilterTab)

    fun getBeautyTab() = view.findViewById<CapaTextWithIndicator>(R.id.capaBeautyTab)

    fun getEditTab() = view.findViewById<CapaTextWithIndicator>(R.id.capaEditTab)

    fun getFilterOverlayView() = view.findViewById<PreviewOverlayView>(R.id.capaFilterOverlayView)

    /**
     * Only the reset button changes here; the seekbar container is not recomputed, because the
     * reset button is not one of the three views that decide its visibility.
     */
    fun showResetBeauty() {
        view.findViewById<TextView>(R.id.resetBeauty).visibility = View.VISIBLE
    }

    fun hideResetBeauty() {
        view.findViewById<TextView>(R.id.resetBeauty).visibility = View.GONE
    }

    fun getResetBeautyButton() = view.findViewById<TextView>(R.id.resetBeauty)

    fun showBeautyFilterSeekbar() {
        // The child's visibility must be set before the container is recomputed, since the check
        // reads the children's current state. In the other order, the first seekbar shown would
        // leave the container GONE.
        view.findViewById<WithRecommendValueSeekBar>(R.id.beautyFilterSeekbar).visibility = View.VISIBLE
        updateSeekbarContainerVisibility()
    }

    fun hideBeautyFilterSeekbar() {
        view.findViewById<WithRecommendValueSeekBar>(R.id.beautyFilterSeekbar).visibility = View.GONE
        updateSeekbarContainerVisibility()
    }

    fun getBeautyFilterSeekbar() = view.findViewById<WithRecommendValueSeekBar>(R.id.beautyFilterSeekbar)

    fun showCleanEffect() {
        // The clean-effect image counts as a container child just like the two seekbars.
        view.findViewById<LongPressImageView>(R.id.cleanEffectIv).visibility = View.VISIBLE
        updateSeekbarContainerVisibility()
    }

    fun hideCleanEffect() {
        view.findViewById<LongPressImageView>(R.id.cleanEffectIv).visibility = View.GONE
        updateSeekbarContainerVisibility()
    }

    fun getCleanEffectView() = view.findViewById<LongPressImageView>(R.id.cleanEffectIv)

    fun showImageStyleSeekbar() {
        view.findViewById<AdjustConfigSeekBar>(R.id.imageStyleSeekbar).visibility = View.VISIBLE
        updateSeekbarContainerVisibility()
    }

    fun hideImageStyleSeekbar() {
        view.findViewById<AdjustConfigSeekBar>(R.id.imageStyleSeekbar).visibility = View.GONE
        updateSeekbarContainerVisibility()
    }

    fun getApplyAllButton() = view.findViewById<TextView>(R.id.btnApplyFilterAllPic)

    fun getImageStyleSeekbar() = view.findViewById<AdjustConfigSeekBar>(R.id.imageStyleSeekbar)

    // The seekbar container is shown only while at least one of its children is visible.
    fun updateSeekbarContainerVisibility() {
        // Only VISIBLE counts as visible, so an INVISIBLE child still lets the container be
        // hidden.
        val imageStyleSeekbarVisible = view.findViewById<AdjustConfigSeekBar>(R.id.imageStyleSeekbar).visibility == View.VISIBLE

        val beautySeekbarVisible = view.findViewById<WithRecommendValueSeekBar>(R.id.beautyFilterSeekbar).visibility == View.VISIBLE

        val cleanEffectVisible = view.findViewById<LongPressImageView>(R.id.cleanEffectIv).visibility == View.VISIBLE

        // For example, if only the beauty seekbar is visible, the container is VISIBLE. Once that
        // seekbar is hidden, all three checks are false and the container becomes GONE.
        if (imageStyleSeekbarVisible || beautySeekbarVisible || cleanEffectVisible) {
            view.findViewById<RelativeLayout>(R.id.seekbar_container).visibility = View.VISIBLE
        } else {
            view.findViewById<RelativeLayout>(R.id.seekbar_container).visibility = View.GONE
        }
    }
}
