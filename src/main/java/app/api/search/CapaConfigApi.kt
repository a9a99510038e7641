/*
 * Wraps calls on the CapaApi service in Request2 objects whose mapping step reduces a raw Retrofit
 * response to the payload of its JarvisBaseResponse envelope. Each fetch method builds the service
 * from ApiManager.apiFactory, then passes requireBody and the same result-code check to mapTo.
 * Failures come out as exceptions, not null values: an HTTP error, a missing body, a negative
 * result code or missing data each throw.
 */
package app.api.search

import retrofit2.Response
import app.api.user.CapaApi
import app.gateway.ApiManager
import com.lorvodex.net.gen.model.JarvisBaseResponse
import com.lorvodex.net.gen.model.JarvisCapaCapaBusinessConfig
import com.lorvodex.net.gen.model.JarvisCapaCapaCommonConfig
import com.lorvodex.net.gen.model.JarvisCapaMediaToolConfig
import com.lorvodex.net.gen.model.JarvisMediaCoverCalculateResponse
import request.Request2
import retrofit2.HttpException
import skynet.response.ErrorResponseInfo

class CapaConfigApi {
    /**
     * Retrofit treats only status codes 200 to 299 as successful, and any other code becomes an
     * HttpException that keeps the response. A successful reply with no body, such as a 204,
     * throws NullBodyException instead.
     */
    private fun <T> requireBody(response: Response<T>): T {
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body() ?: throw com.lorvodex.skynet.error.NullBodyException("http response body is null")
    }

    fun fetchCapaBusinessConfig(): Request2<JarvisBaseResponse<JarvisCapaCapaBusinessConfig>, JarvisCapaCapaBusinessConfig> {
        return ApiManager.apiFactory.createService(CapaApi::class.java).capaBusinessConfig.mapTo { base ->
            val resp = requireBody(base)
            // Zero and positive result codes mean success. A result of -1, for example, throws
            // ServerError carrying that code, the server message and the raw OkHttp response. A
            // success whose data is null still throws.
            if (resp.result >= 0) {
                resp.data ?: throw com.lorvodex.skynet.error.NullBodyException("data is null")
            } else {
                throw com.lorvodex.skynet.utils.ServerError(
                    resp.result,
                    resp.msg,
                    ErrorResponseInfo(base.raw())
                )
            }
        }
    }

    fun fetchCapaCommonConfig(): Request2<JarvisBaseResponse<JarvisCapaCapaCommonConfig>, JarvisCapaCapaCommonConfig> {
        return ApiManager.apiFactory.createService(CapaApi::class.java).capaCommonConfig.mapTo { base ->
            val resp = requireBody(base)
            if (resp.result >= 0) {
                resp.data ?: throw com.lorvodex.skynet.error.NullBodyException("data is null")
            } else {
                throw com.lorvodex.skynet.utils.ServerError(
                    resp.result,
                    resp.msg,
                    ErrorResponseInfo(base.raw())
                )
            }
        }
    }

    /**
     * fileId and type are passed unchanged to getMediaCoverCalculate, and the reply goes through
     * the same envelope check as the other fetches.
     */
    fun fetchMediaCoverCalculate(fileId: String, type: java.math.BigDecimal): Request2<JarvisBaseResponse<JarvisMediaCoverCalculateResponse>, JarvisMediaCoverCalculateResponse> {
        return ApiManager.apiFactory.createService(CapaApi::class.java).getMediaCoverCalculate(fileId, type).mapTo { base ->
            val resp = requireBody(base)
            if (resp.result >= 0) {
                resp.data ?: throw com.lorvodex.skynet.error.NullBodyException("data is null")
            } else {
                throw com.lorvodex.skynet.utils.ServerError(
                    resp.result,
                    resp.msg,
                    ErrorResponseInfo(base.raw())
                )
            }
        }
    }

    fun fetchCapaMediaToolConfig(): Request2<JarvisBaseResponse<JarvisCapaMediaToolConfig>, JarvisCapaMediaToolConfig> {
        return ApiManager.apiFactory.createService(CapaApi::class.java).mediaToolConfig.mapTo { base ->
            val resp = requireBody(base)
            if (resp.result >= 0) {
                resp.data ?: throw com.lorvodex.skynet.error.NullBodyException("data is null")
            } else {
                throw com.lorvodex.skynet.utils.ServerError(
                    resp.result,
                    resp.msg,
                    ErrorResponseInfo(base.raw())
                )
            }
        }
    }
}
