package com.lorvodex.capa.v2.feature.post.flow.report.models

/**
 * The body of a note's create or update request: what every note sends, and the image or the
 * video part.
 */
class ReportParamModel {
    var reportCommonModel: ReportCommonModel = ReportCommonModel()
    var reportImageModel: ReportImageModel? = null
    var reportVideoModel: ReportVideoModel? = null
}
