/*
 * Declares the Retrofit calls for reports; ReportRepository builds this interface through
 * ServiceLocator and uses both calls.
 */
package com.lorvodex.top.report.repository

import app.entities2.ActionResponse
import com.lorvodex.top.entities.ReportItem
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The server's report endpoints: the reasons offered for a kind of target, and a report sent.
 */
interface ReportApi {

    /**
     * Returns every reason for the given type, and the caller filters them by name.
     */
    @GET("/api/top/v1/report/reasons")
    fun reasons(@Query("type") type: String): Observable<List<ReportItem>>

    /**
     * Sends the report form-encoded, with the filled fields packed into content as one JSON
     * string.
     */
    @POST("/api/top/v1/report")
    @FormUrlEncoded
    fun report(
        @Field("target_id") targetId: String,
        @Field("target_type") targetType: String,
        @Field("reason") reason: String,
        @Field("note_id") noteId: String,
        @Field("user_id") userId: String,
        @Field("content") content: String
    ): Observable<ActionResponse>
}
