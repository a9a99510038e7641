/*
 * Retrofit interface with two audio task endpoints. One posts form fields describing an audio file
 * to create a task. The other reads lines for a task id passed as a GET query.
 */
package app.capa.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import app.platform.capa.lib.model.videoedit.audio.AudioLinesResult
import app.platform.capa.lib.model.videoedit.audio.AudioTaskResult

import io.reactivex.Observable

interface AudioTaskApi {
    /**
     * The parameter fieldId is sent under the form name file_id, and durationSecond under
     * duration.
     */
    @POST("/api/top/v1/media/create_audio_task")
    @FormUrlEncoded
    fun createAudioTask(@Field("file_id") fieldId: String,
                        @Field("format") format: String,
                        @Field("encoding") encoding: String,
                        @Field("duration") durationSecond: Long): Observable<AudioTaskResult>

    @GET("/api/top/v1/media/get_audio_lines")
    fun getAudioLines(@Query("task_id") taskId: String): Observable<AudioLinesResult>
}
