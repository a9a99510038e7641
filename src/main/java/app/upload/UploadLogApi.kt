/*
 * Retrofit endpoint that posts the type and file_id form fields and returns an Observable of the
 * action response.
 */
package app.upload

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import app.entities2.ActionResponse
import io.reactivex.Observable

interface UploadLogApi {

    @FormUrlEncoded
    @POST("/api/top/v1/sys/upload_log")
    fun uploadLog(@Field("type") type: String,
                  @Field("file_id") fileId: String): Observable<app.entities2.ActionResponse>
}
