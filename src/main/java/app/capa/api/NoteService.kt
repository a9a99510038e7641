/*
 * Declares the Retrofit endpoints for reading a note's detail and updating it as form fields. It
 * also creates or updates a note on /api/top/v2/note with a request body. Every method returns an
 * RxJava Observable that sends its request only when subscribed.
 */
package app.capa.api

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import app.entities2.NoteItem
import skynet.annotation.NoParseArray
import com.lorvodex.capa.v2.feature.post.flow.report.models.ReportParamModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.Observable

interface NoteService {

    @GET("/api/sns/v10/note")
    fun getNoteDetailV10(@Query("note_id") id: String, @Query("source") source: String = "postShare"): Observable<NoteItem>

    /**
     * Uses the same path as getNoteDetailV10; only the added edit_mode field and the "postNote"
     * default for source differ.
     */
    @GET("/api/sns/v10/note")
    fun getNoteDetailFromPostNoteV10(@Query("note_id") id: String, @Query("edit_mode") mode: Int, @Query("source") source: String = "postNote"): Observable<NoteItem>

    @GET("/api/sns/v1/message/send_large_file_msg")
    fun getLargeFileMessage(): Observable<String>

    @FormUrlEncoded
    @PUT("/api/sns/v1/note")
    @NoParseArray
    fun updateNote(@FieldMap params: Map<String, String>): Observable<ResponseBody>

    /**
     * Given a single RequestBody and a JSON Content-Type header; the body is sent as built by the
     * caller.
     */
    @POST("/api/top/v2/note")
    @Headers("Content-Type: application/json", "Accept: application/json")
    @NoParseArray
    fun createTopNote(@Body params: RequestBody): Observable<ResponseBody>

    /**
     * Unlike the two POST variants, this method sets no JSON Content-Type header, so the body's
     * media type comes from whichever converter Retrofit is built with.
     */
    @PUT("/api/top/v2/note")
    @NoParseArray
    fun updateTopNote(@Body params: ReportParamModel): Observable<ResponseBody>

    @POST("/api/top/v2/note")
    @Headers("Content-Type: application/json", "Accept: application/json")
    @NoParseArray
    fun createTopNoteWithReport(@Body params: ReportParamModel): Observable<ResponseBody>
}
