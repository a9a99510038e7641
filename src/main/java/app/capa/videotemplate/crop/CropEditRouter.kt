/*
 * Builds three child units (area crop, picture list and time crop) and stacks them inside the
 * videoTemplateRoot constraint layout when attached. The list is pinned to the bottom. The area
 * view fills the space above it. The time crop panel covers the list's vertical span and starts
 * hidden. The public methods pass the timeline, seek positions, slices and crop times on to the
 * children's controllers. bindLayouts runs before the views are added because the area and time
 * params refer to the list view's id.
 */
package app.capa.videotemplate.crop

import androidx.constraintlayout.widget.ConstraintLayout
import video.thumbnail.ThumbnailRetriever2
import app.crop.edit.area.AreaCropBuilder
import app.crop.edit.area.AreaCropRouter
import app.capa.videotemplate.crop.list.di.PicListBuilder
import app.capa.videotemplate.crop.list.di.CropBottomRouter
import app.capa.videotemplate.crop.time.di.TimeCropBuilder
import app.capa.videotemplate.crop.time.di.TimeCropRouter
import app.core.controller.ComponentView
import xy.utils.ext.ViewUtils
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditView
import com.lorvodex.library.videoedit.XavEditTimeline

class CropEditRouter(view: CropEditView, controller: CropEditController, component: CropEditBuilder.CropEditComponent) : ComponentView<CropEditView, CropEditController, CropEditRouter, CropEditBuilder.CropEditComponent>(view, controller, component) {

    private val areaLinker: AreaCropRouter
    private val listLinker: CropBottomRouter
    private val timeLinker: TimeCropRouter

    init {
        // Each child builder gets this router's component as its dependency, so all three draw on
        // the same parent bindings.
        areaLinker = AreaCropBuilder(component).createLinker(view)
        listLinker = PicListBuilder(component).build(view)
        timeLinker = TimeCropBuilder(component).build(view)
    }

    private fun bindLayouts() {
        // a constraint target of 0 is the parent
        listLinker.view.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Height 0 with top and bottom constraints fills the space between the parent
        // top and the list.
        areaLinker.view.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
            bottomToTop = listLinker.view.id
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }

        timeLinker.view.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
            // Constraining both edges to the list's edges gives the time panel the list's exact
            // vertical bounds, so it overlays the list when shown.
            bottomToBottom = listLinker.view.id
            topToTop = listLinker.view.id
        }

        // The panel stays hidden until showTimeCrop(true, ...) makes it visible.
        ViewUtils.hide(timeLinker.view)
    }

    override fun onAttach() {
        super.onAttach()
        bindLayouts()

        // The views are added in the order list, area, then time, so by default the time panel
        // draws above the list it overlaps.
        view.findViewById<ConstraintLayout>(R.id.videoTemplateRoot).addView(listLinker.view)
        addChild(listLinker)

        view.findViewById<ConstraintLayout>(R.id.videoTemplateRoot).addView(areaLinker.view)
        addChild(areaLinker)

        view.findViewById<ConstraintLayout>(R.id.videoTemplateRoot).addView(timeLinker.view)
        addChild(timeLinker)
    }

    fun updateTimeline(timeLine: XavEditTimeline) {
        // Each call replaces the time controller's retriever with one built from the new timeline.
        timeLinker.controller.setThumbnailRetriever(ThumbnailRetriever2(timeLine))
    }

    fun seekTo(position: Long) {
        // Seeks reach the time controller only while its panel is shown; isShown also needs every
        // ancestor to be visible.
        if (timeLinker.view.isShown) {
            timeLinker.controller.seekTo(position)
        }
    }

    /**
     * isVideo only toggles the list's time adjust button; the slice and position go to the area
     * controller in both cases.
     */
    fun showTimeAdjust(isVideo: Boolean, slice: Slice?, position: Int) {
        if (isVideo) {
            ViewUtils.show(listLinker.view.findViewById<ConstraintLayout>(R.id.timeAdjustBtn))
        } else {
            ViewUtils.hide(listLinker.view.findViewById<ConstraintLayout>(R.id.timeAdjustBtn))
        }
        areaLinker.controller.updateSlice(slice, position)
    }

    /**
     * The crop time is forwarded only when showing; hiding leaves the time controller's state as
     * it was.
     */
    fun showTimeCrop(show: Boolean, slice: Slice?, position: Int, cropTime: Double?) {
        if (show) {
            ViewUtils.show(timeLinker.view)
            timeLinker.controller.updateCropTime(slice, position, cropTime)
        } else {
            ViewUtils.hide(timeLinker.view)
        }
    }

}
