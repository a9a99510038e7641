/*
 * Puts the crop time line together from an inflated CropTimeLineView, a new CropTimeLineController
 * and a subcomponent. The subcomponent draws on two sources. CropDeps owns the time line's holder
 * and its own refresh and swap subjects. CropParentDeps is what the screen provides.
 * CropTimeLineComponent declares what the subcomponent hands out, besides injecting the
 * controller.
 */
package capa.timecrop.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.caption.model.PlayTypeEvent
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import capa.session.CapaSession
import com.app.capa.v2.feature.videoedit.model.RefreshThumbEvent
import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever

/**
 * Builds the crop time line: its view, its controller and the subcomponent over the screen's
 * component.
 */
class CropTimeLineBuilder(dependency: CropParentDeps) :
    ViewBuilder<CropTimeLineView, CropTimeLineLinker, CropTimeLineBuilder.CropParentDeps>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CropTimeLineView =
        inflater.inflate(R.layout.capa_view_crop_time_line, parentViewGroup, false) as CropTimeLineView

    /**
     * The view is inflated first because CropDeps wraps it. The returned linker ties together the
     * view, the controller and the component.
     */
    fun build(parentViewGroup: ViewGroup): CropTimeLineLinker {
        val view = inflate2(parentViewGroup)
        val component = CropTimeLineSubcomponent.builder()
            .component(CropDeps(view))
            .parentDeps(dependency)
            .build()
        return CropTimeLineLinker(view, CropTimeLineController(), component)
    }

    /** What the time line reads from the screen. */
    interface CropParentDeps {
        fun eventBus(): HostActivity
        fun clipEditor(): TimelineEditor
        fun videoPlayer(): StickerPresenter
        fun editState(): TextEditDataSource
        fun thumbService(): ThumbnailRetriever
        fun editableVideo(): EditableVideo
        fun showPlayBtn(): PublishSubject<Boolean>
        fun session(): CapaSession
        fun thumbState(): DraftManager
    }

    /** The time line's own presenter and streams, one set per build. */
    class CropDeps(private val view: CropTimeLineView) {
        /**
         * The two Behavior subjects replay their latest value to new subscribers, while the two
         * Publish subjects pass on only later events. Each build makes a new set, so separate time
         * lines share none of them.
         */
        private val refreshThumbEvent = BehaviorSubject.create<RefreshThumbEvent>()
        private val refreshAllTransition = BehaviorSubject.create<Unit>()
        private val refreshTransition = PublishSubject.create<PlayTypeEvent>()
        private val swapVideoItem = PublishSubject.create<SwapVideoItemEvent>()

        /**
         * Each call makes a new CropTimeLineHolder over the same view.
         */
        fun presenter() = CropTimeLineHolder(view)
        fun refreshThumbEventSubject() = refreshThumbEvent
        fun refreshAllTransitionSubject() = refreshAllTransition
        fun refreshTransitionSubject() = refreshTransition
        fun swapVideoItemSubject() = swapVideoItem
    }

    /**
     * What the time line's component hands out, besides injecting its controller.
     */
    interface CropTimeLineComponent : ControllerConsumer<CropTimeLineController> {
        fun session(): CapaSession
        fun editableVideo(): EditableVideo
        fun videoPlayer(): StickerPresenter
        fun thumbState(): DraftManager
        fun refreshTransition(): PublishSubject<PlayTypeEvent>
    }
}
