package com.lorvodex.capa.v2.feature.post.flow.report.models

/** An image note's part of the request: its cover is the first image. */
class ReportImageModel {
    var cover: CoverModel? = null

    class CoverModel(var path: String = "")
}
