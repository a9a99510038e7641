package com.lorvodex.capa.v2.feature.post.flow.report.models

/** What every note sends when it is posted. */
class ReportCommonModel {
    var noteId: String = ""
    var title: String = ""
    var desc: String = ""
    var source: String = ""

    /** The note's place (POI): its id and name, empty for none. */
    var poiId: String = ""
    var poiName: String = ""

    /** The ids of the note's topics. */
    var topicIds: List<String> = emptyList()
}
