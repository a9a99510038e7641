/*
 * Declares one Retrofit POST endpoint that sends the exit-report params as the request body. The
 * reply payload is typed Any, so callers get no specific model.
 */
package app.api.user

import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.NoteDetailVideoFeedExitReportParams
import retrofit2.http.Body
import retrofit2.http.POST
import request.Request2

interface VideoFeedExitApi {

    /**
     * 上报视频 feed 页离开埋点
     */
    @POST("/api/sns/v1/note/videofeed/exit")
    fun reportVideoFeedExit(
        @Body noteDetailVideoFeedExitReportParams: NoteDetailVideoFeedExitReportParams,
    ): Request2<EdithBaseResponse<Any>, Any>

}
