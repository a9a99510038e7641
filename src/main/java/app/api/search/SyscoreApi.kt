/*
 * Wraps several system-service endpoints (server time, DNS, v2 config, push notice) so each
 * returns only the data object from the response envelope. Each method gets the service from
 * ApiManager, calls one endpoint, and maps the raw response through requireBody and then a success
 * check on the envelope. An HTTP failure throws HttpException, a missing body or missing data
 * throws NullBodyException, and an envelope that reports failure throws ServerError with its code,
 * message and the raw response.
 */
package app.api.search

import app.api.user.SystemServiceApi
import app.gateway.ApiManager
import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.JarvisBaseResponse
import com.lorvodex.net.gen.model.JarvisGROWTHJpush
import com.lorvodex.net.gen.model.SyscoreDNSResponse
import com.lorvodex.net.gen.model.SyscoreSystemTime
import com.lorvodex.net.gen.model.SyscoreV2Config
import com.lorvodex.skynet.error.NullBodyException
import com.lorvodex.skynet.utils.ServerError
import http.FilterRepository
import request.Request2
import retrofit2.HttpException
import skynet.response.ErrorResponseInfo

class SyscoreApi {
    /**
     * This is the first step of every mapping. It rejects a non-successful HTTP status before the
     * body is read, so the envelope checks only ever see bodies from successful responses.
     */
    private fun <T> requireBody(response: FilterRepository<T>): T {
        if (!response.isSuccessful()) {
            throw HttpException(response)
        }
        return response.body() ?: throw NullBodyException("http response body is null")
    }

    fun fetchSystemTime(): Request2<EdithBaseResponse<SyscoreSystemTime>, SyscoreSystemTime> {
        return ApiManager.getService(SystemServiceApi::class.java)
            .getLaunchSystemTime()
            .mapTo { response ->
                val body = requireBody(response)
                if (body.success) {
                    // A true success flag with null data still fails, as NullBodyException, so
                    // callers never receive a null payload.
                    body.data ?: throw NullBodyException("data is null")
                } else {
                    // ServerError carries the envelope's code and msg plus the raw response, which
                    // keeps a server-side rejection distinct from the HttpException thrown for
                    // transport-level failures.
                    throw ServerError(body.code, body.msg, ErrorResponseInfo(response.raw()))
                }
            }
    }

    fun fetchDnsResponse(): Request2<EdithBaseResponse<SyscoreDNSResponse>, SyscoreDNSResponse> {
        return ApiManager.getService(SystemServiceApi::class.java)
            .getOctopusDns()
            .mapTo { response ->
                val body = requireBody(response)
                if (body.success) {
                    body.data ?: throw NullBodyException("data is null")
                } else {
                    throw ServerError(body.code, body.msg, ErrorResponseInfo(response.raw()))
                }
            }
    }

    /**
     * apiLevel and configHash are passed to getV2Config unchanged.
     */
    fun fetchV2Config(apiLevel: String, configHash: String): Request2<EdithBaseResponse<SyscoreV2Config>, SyscoreV2Config> {
        return ApiManager.getService(SystemServiceApi::class.java)
            .getV2Config(apiLevel, configHash)
            .mapTo { response ->
                val body = requireBody(response)
                if (body.success) {
                    body.data ?: throw NullBodyException("data is null")
                } else {
                    throw ServerError(body.code, body.msg, ErrorResponseInfo(response.raw()))
                }
            }
    }

    /**
     * Unlike the other methods, this reads a JarvisBaseResponse whose status is the integer
     * result, and it obtains the service through createService rather than getService.
     */
    fun fetchJpush(triggerType: String): Request2<JarvisBaseResponse<JarvisGROWTHJpush>, JarvisGROWTHJpush> {
        return ApiManager.createService(SystemServiceApi::class.java)
            .getScreenNotice(triggerType)
            .mapTo { response ->
                val body = requireBody(response)
                // A non-negative result code means success
                if (body.result >= 0) {
                    body.data ?: throw NullBodyException("data is null")
                } else {
                    // result is reused as the error code, so a result of -1 reaches ServerError as
                    // -1.
                    throw ServerError(body.result, body.msg, ErrorResponseInfo(response.raw()))
                }
            }
    }
}
