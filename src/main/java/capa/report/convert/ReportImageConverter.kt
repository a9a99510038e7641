package capa.report.convert

import capa.session.CapaSession
import com.lorvodex.capa.lib.bean.UploadImageBean
import com.lorvodex.capa.v2.feature.post.flow.report.models.ReportImageModel

/** Fills an image note's part: the first image is the cover. */
class ReportImageConverter {

    fun convert(session: CapaSession, model: ReportImageModel) {
        model.cover = session.postModel.imageInfoList.firstOrNull()?.let {
            ReportImageModel.CoverModel(it.displayResultPath)
        }
        model.images = session.postModel.imageInfoList.map { UploadImageBean(it.displayResultPath) }
    }
}
