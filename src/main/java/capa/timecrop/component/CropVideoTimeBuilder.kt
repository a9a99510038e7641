package capa.timecrop.component

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import capa.timecrop.factory.CropTimeLineBuilder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeView

/**
 * Builds the time-crop screen: its view, its controller and the component over the host's
 * dependencies; the time line under it is built by the linker.
 */
class CropVideoTimeBuilder(dependency: CropVideoTimeDependency) :
    ViewBuilder<CropVideoTimeView, CropVideoTimeLinker, CropVideoTimeDependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CropVideoTimeView =
        inflater.inflate(R.layout.capa_activity_crop_video_time, parentViewGroup, false) as CropVideoTimeView

    fun build(parentViewGroup: ViewGroup): CropVideoTimeLinker {
        val view = inflate2(parentViewGroup)
        val component = TimeCropComponent.builder()
            .moduleDeps(dependency)
            .parentDeps(dependency)
            .build()
        return CropVideoTimeLinker(view, CropVideoTimeController(), component)
    }

    interface CropVideoTimeComponent : ControllerConsumer<CropVideoTimeController>, CropTimeLineBuilder.CropParentDeps
}
