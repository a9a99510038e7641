package app.core.capa.editor.video.edit.tracking.statistics

import app.analytics.SpiderTrackerBuilder
import spider.data.platform.tracker.SpiderTopModel

/**
 * Events of the video editor's flows.
 */
object EditStatistics {

    /** A template video was made from the picks and the editor opens on it. */
    fun trackExportDone() {
        SpiderTrackerBuilder()
            .configurePage {
                pageInstance = SpiderTopModel.PageInstance.capa_edit_page
            }.configureEvent {
                targetType = SpiderTopModel.RichTargetType.img_video_template
                action = SpiderTopModel.NormalizedAction.goto_page
            }.send()
    }
}
