/*
 * Sends a video-feed exit report and returns the data from the response envelope. The params go
 * unchanged to the service from ApiManager. The response then passes the usual checks: an HTTP
 * failure throws HttpException, a missing body or data throws NullBodyException, and success false
 * throws ServerError.
 */
package app.api.search

import app.gateway.ApiManager
import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.NoteDetailVideoFeedExitReportParams
import com.lorvodex.skynet.error.NullBodyException
import com.lorvodex.skynet.utils.ServerError
import http.FilterRepository
import request.Request2
import retrofit2.HttpException
import skynet.response.ErrorResponseInfo

class VideoFeedExitApi {
    private fun <T> requireBody(response: FilterRepository<T>): T {
        if (!response.isSuccessful()) {
            throw HttpException(response)
        }
        return response.body() ?: throw NullBodyException("http response body is null")
    }

    fun reportVideoFeedExit(
        noteDetailVideoFeedExitReportParams: NoteDetailVideoFeedExitReportParams
    ): Request2<EdithBaseResponse<Any>, Any> {
        // The service interface is written fully qualified because it shares its simple name with
        // this class.
        return ApiManager.getService(app.api.user.VideoFeedExitApi::class.java)
            .reportVideoFeedExit(noteDetailVideoFeedExitReportParams)
            .mapTo { response ->
                val body = requireBody(response)
                if (body.success) {
                    body.data ?: throw NullBodyException("data is null")
                } else {
                    throw ServerError(body.code, body.msg, ErrorResponseInfo(response.raw()))
                }
            }
    }
}
