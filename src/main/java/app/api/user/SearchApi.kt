/*
 * Declares Retrofit GET endpoints for search: interventions for a query at a position under a
 * search id, and recommended guesses for a query. Both return Request2 over an Edith wrapper.
 */
package app.api.user

import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.EdithSearchSearchInterventionsResponse
import com.lorvodex.net.gen.model.SearchRecommendGuessResponse
import retrofit2.http.GET
import retrofit2.http.Query
import request.Request2

interface SearchApi {

    @GET("/api/sns/v1/search/interventions")
    fun getSearchInterventions(
        @Query("position") position: Int,
        @Query("query") query: String,
        @Query("search_id") searchId: String,
    ): Request2<EdithBaseResponse<EdithSearchSearchInterventionsResponse>, EdithSearchSearchInterventionsResponse>

    /**
     * All three values are sent as query-string parameters, and the non-null String types make
     * each one required.
     */
    @GET("/api/sns/v1/search/recommend_guess")
    fun getRecommendGuess(
        @Query("query") query: String,
        @Query("word_request_situation") wordRequestSituation: String,
        @Query("pin_word") pinWord: String,
    ): Request2<EdithBaseResponse<SearchRecommendGuessResponse>, SearchRecommendGuessResponse>

}
