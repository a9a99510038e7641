/*
 * Retrofit interface that posts caller-supplied form fields and emits the returned audio entries
 * as one list.
 */
package app.capa.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import com.lorvodex.capa.lib.bean.AudioIDBean

import io.reactivex.Observable

interface AudioApi {

    @FormUrlEncoded
    @POST("/api/sns/v1/note/audio")
    fun getAudioList(@FieldMap params: Map<String, String>): Observable<List<AudioIDBean>>
}
