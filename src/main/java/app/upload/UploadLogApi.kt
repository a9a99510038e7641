package app.upload

import a0.a0.Field
import a0.a0.FormUrlEncoded
import a0.a0.POST
import app.entities2.ActionResponse
import p.a.Observable

interface UploadLogApi {

    /**
     * Sends type and file_id as form-encoded body fields.
     */
    @FormUrlEncoded
    @POST("/api/top/v1/sys/upload_log")
    fun uploadLog(@Field("type") type: String,
                  @Field("file_id") fileId: String): Observable<app.entities2.ActionResponse>
}
