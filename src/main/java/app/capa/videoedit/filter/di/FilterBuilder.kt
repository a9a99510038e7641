package app.capa.videoedit.filter.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.capa.videoedit.di.VideoEditController
import app.core.controller.ControllerConsumer
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterView

/**
 * Builds the video editor's filter panel (FilterView from capa_video_edit_filter_view) with its
 * controller, filled through DaggerFilterComponent from the panel's presenter and the editor's parts.
 */
class FilterBuilder(private val dependencies: FilterComponentContract.FilterComponentDependencies) {

    fun build(parentViewGroup: ViewGroup): FilterRouter {
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.capa_video_edit_filter_view, parentViewGroup, false) as FilterView
        val component = DaggerFilterComponent.builder()
            .setModule(FilterComponentContract.FilterModule(view))
            .setDependencies(dependencies)
            .build()
        return FilterRouter(view, FilterController(), component)
    }

    interface FilterComponent : ControllerConsumer<FilterController>

    companion object {
        /** The video editor's filter entrance: its entrance bar sends a tap as EntranceClickEvent(5). */
        const val ENTRANCE_FILTER = 5

        /** The filter entrance opens the panel over the editor. */
        fun joinEditor(controller: VideoEditController) = controller.joinPanel(ENTRANCE_FILTER) { editor ->
            val component = editor.component
            FilterBuilder(object : FilterComponentContract.FilterComponentDependencies {
                override fun activity() = component.activity()
                override fun editableVideo() = component.editableVideo()
                override fun showFilterTips() = component.filterTipSubject()
                override fun swipeFilter() = component.filterSwipeSubject()
                override fun videoPlayer() = component.videoPlayer()
                override fun filterEditor() = component.filterEditor()
                override fun parentName() = component.activity().javaClass.simpleName
            }).build(editor.view)
        }
    }
}
