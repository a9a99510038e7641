/*
 * Declares Retrofit endpoints for paging filter lists, collecting and uncollecting filters,
 * recording use of a filter and fetching filter tags, each returning an RxJava Observable.
 */
package app.capa.api

import app.capa.model.FilterListPage
import app.capa.model.FilterTagList
import capa.filter.bean.FilterEntity
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FilterApi {
    /**
     * The filter type id fills the URL path, and page and page_size are passed through unchanged,
     * so the caller keeps track of which page to request next.
     */
    @GET("/api/sns/v1/media/{filterTypeId}/filter_list")
    fun getFilterList(@Path("filterTypeId") filterTypeId: Int, @Query("source")source: String, @Query("page") page: Int, @Query("page_size") pageSize:Int): Observable<FilterListPage>

    @POST("/api/sns/v1/filter/collect")
    @FormUrlEncoded
    fun collectFilter(@Field("filter_id") filterId: String, @Field("space") space: String = "" ): Observable<String>

    /**
     * This uses the same path as collectFilter, and the HTTP method alone selects the action, with
     * the id sent as a query parameter instead of a form field.
     */
    @DELETE("/api/sns/v1/filter/collect")
    fun uncollectFilter(@Query("filter_id") filterId: String): Observable<String>

    @POST("/api/sns/v1/media/{filter_id}/use_filter")
    @FormUrlEncoded
    fun userCreatorFilter(@Path("filter_id") filterId: String, @Field("space")space: String ="" ): Observable<FilterEntity>

    @GET("/api/sns/v1/media/filter_tag_list")
    fun getFilterTags(@Query("source") source: String): Observable<FilterTagList>
}
