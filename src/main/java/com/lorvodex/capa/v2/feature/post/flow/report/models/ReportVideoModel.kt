package com.lorvodex.capa.v2.feature.post.flow.report.models

import com.lorvodex.capa.lib.newcapa.session.MetaInfo

/**
 * A video note's part of the request: the file and the id the upload gave it, its size and cover.
 */
class ReportVideoModel {
    var path: String = ""
    var fileid: String = ""
    var uploadSource: String = ""
    /** 1 when the client encoded the video, else 0. */
    var clientEncode: Int = 0
    var compositeMetadata: MetaInfo? = null
    var formatWidth: Int = 0
    var formatHeight: Int = 0
    var cover: CoverParamModel? = null

    class CoverParamModel {
        var videoCoverPath: String = ""
        /** The id the upload gave the cover, or its URL. */
        var fieldId: String = ""
        var frame: CoverFrameModel? = null
    }

    class CoverFrameModel(
        var isUserSelect: Boolean = false,
        var isReEdit: Boolean = false,
    )
}
