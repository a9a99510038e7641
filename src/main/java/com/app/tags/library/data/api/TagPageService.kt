package com.app.tags.library.data.api

import app.sticker.PageSearchResult
import com.app.tags.library.entity.DefaultData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The tag pages' requests: one page now, the default page near a location, a search, a type's pages. */
interface TagPageService {

    /** The raw answer, read by [com.app.tags.library.entity.PageItemWrapper]. */
    @GET("/api/sns/v1/tags/page")
    fun query(@Query("type") type: String?, @Query("id") id: String?): Observable<String>

    @GET("/api/sns/v1/tags/pages/default")
    fun getGeoPages(@Query("geo") geo: String?): Observable<DefaultData>

    @GET("/api/sns/v1/tags/pages/search")
    fun searchPages(@Query("keyword") keyword: String, @Query("page") page: Int, @Query("page_size") pageSize: Int,
                    @Query("geo") geo: String?, @Query("type") type: String, @Query("source") source: String,
                    @Query("sub_type") subType: Int, @Query("for_edit") forEdit: Int,
                    @Query("version") version: Int): Observable<PageSearchResult>

    @GET("/api/sns/v1/tags/pages/type")
    fun getDefaultPages(@Query("type") type: String, @Query("geo") geo: String?): Observable<PageSearchResult>
}
