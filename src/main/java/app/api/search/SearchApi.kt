/*
 * Fetches search interventions and recommended guesses through the SearchService that ApiManager
 * supplies, and turns each HTTP response into its payload. Both methods take the same steps inside
 * the lambda given to mapTo: check the HTTP status, then the body, then the envelope's success
 * flag and its data, throwing a distinct error at each step.
 */
package app.api.search

import app.gateway.ApiManager
import app.api.user.SearchService
import app.net.error.ErrorResponseInfo
import app.net.request.Request

import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.EdithSearchSearchInterventionsResponse
import com.lorvodex.net.gen.model.SearchRecommendGuessResponse
import com.lorvodex.skynet.error.NullBodyException
import com.lorvodex.skynet.utils.ServerError

import retrofit2.HttpException
import retrofit2.Response

class SearchApi{

    /**
     * Any non-2xx status throws an HttpException that carries the whole response. A 2xx status
     * with no body throws NullBodyException, so callers only ever get a non-null T.
     */
    private fun <T> unwrapBody(response: Response<T>): T {
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body() ?: throw NullBodyException("http response body is null")
    }

    /**
     * 干预
     */
    fun fetchInterventions(position: Int, query: String, searchId: String): Request<EdithBaseResponse<EdithSearchSearchInterventionsResponse>,EdithSearchSearchInterventionsResponse> {
        return ApiManager.instance.getService(SearchService::class.java)
            .getSearchInterventions(position, query, searchId)
            .mapTo { response ->
                val baseResponse = unwrapBody(response)
                // An envelope marked successful whose data is null still fails, with
                // NullBodyException, rather than yielding null.
                if (baseResponse.success) {
                    baseResponse.data ?: throw NullBodyException("data is null")
                } else {
                    // A failure reported by the server keeps its code and msg, plus details from
                    // the raw OkHttp response, inside ServerError.
                    throw ServerError(baseResponse.code, baseResponse.msg, ErrorResponseInfo(response.raw()))
                }
            }
    }

    fun fetchRecommendGuesses(query: String, wordRequestSituation: String, pinWord: String): Request<EdithBaseResponse<SearchRecommendGuessResponse>,SearchRecommendGuessResponse> {
        return ApiManager.instance.getService(SearchService::class.java)
            .getRecommendGuess(query,wordRequestSituation,pinWord)
            .mapTo { response ->
                val baseResponse = unwrapBody(response)
                // Same steps as fetchInterventions: a 2xx status alone is not enough, because the
                // envelope's success flag and data must also hold.
                if (baseResponse.success) {
                    baseResponse.data?: throw NullBodyException("data is null")
                } else {
                    throw ServerError(baseResponse.code, baseResponse.msg, ErrorResponseInfo(response.raw()))
                }
            }
    }
}
