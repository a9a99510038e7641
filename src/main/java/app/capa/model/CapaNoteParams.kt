package app.capa.model

/**
 * 运营活动参数: what brought the user into the creation flow (a web page or an operation such as
 * an event), carried by the session to the post page.
 */
data class CapaNoteParams(
    var webUrl: String = "",
    var operationId: String = "",
    var operationType: String = "",
    var operationIndex: Int = 0,
    var operationName: String = "",
    var operationTag: String = "",
    var operationExtra: String = "",
) {
    var eventId: String = ""
    var eventName: String = ""
    var invitorId: String = ""
    var captureTitle: String = ""
    var albumTitle: String = ""
    var minSeconds: Int = 10
    var maxSeconds: Int = 900

    /** The title the capture page shows for an operation. */
    fun getTitle() = captureTitle
}
