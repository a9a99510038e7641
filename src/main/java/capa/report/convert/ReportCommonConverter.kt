/*
 * Copies the session's note id, texts, source, place and topics into the report model that every
 * note shares.
 */
package capa.report.convert

import capa.session.CapaSession
import com.lorvodex.capa.v2.feature.post.flow.report.models.ReportCommonModel

/** Fills what every note sends from the session being posted. */
class ReportCommonConverter {

    fun convert(session: CapaSession, model: ReportCommonModel) {
        model.noteId = session.postModel.noteId
        model.title = session.noteTitle
        model.desc = session.noteDesc
        model.source = session.source
        // A note without an address sends an empty poi id and name rather than null. Topics go out
        // only as their ids.
        model.poiId = session.postModel.address?.id.orEmpty()
        model.poiName = session.postModel.address?.name.orEmpty()
        model.topicIds = session.postModel.topics.map { it.id }
    }
}
