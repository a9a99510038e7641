package com.lorvodex.capa.v2.feature.post.flow.report.models

import com.lorvodex.capa.lib.bean.UploadImageBean

/** An image note's part of the request: its cover is the first image. */
class ReportImageModel {
    var cover: CoverModel? = null
    var images: List<UploadImageBean>? = null

    class CoverModel(var path: String = "")
}
