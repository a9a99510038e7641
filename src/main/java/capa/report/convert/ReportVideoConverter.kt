package capa.report.convert

import capa.session.CapaSession
import com.lorvodex.capa.v2.feature.post.flow.report.models.ReportVideoModel

/**
 * Fills a video note's part from the session's video: the composed file when there is one, else
 * the chosen one; a cover chosen again on a note or draft being edited counts as re-edited.
 */
class ReportVideoConverter {

    fun convert(session: CapaSession, model: ReportVideoModel) {
        val video = session.postModel.videoInfo ?: return
        model.path = video.resultPath.ifEmpty { video.videoPath }
        model.clientEncode = if (video.clientEncode) 1 else 0
        model.formatWidth = video.videoWidth
        model.formatHeight = video.videoHeight
        val userSelect = video.videoCoverHasSet == true
        model.cover = ReportVideoModel.CoverParamModel().apply {
            videoCoverPath = video.videoCoverPath
            frame = ReportVideoModel.CoverFrameModel(userSelect, userSelect && !session.postModel.isFromCreate)
        }
    }
}
