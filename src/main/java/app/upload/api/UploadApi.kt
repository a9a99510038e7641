/*
 * Declares Retrofit GET endpoints returning RxJava Observables: one fetches upload credentials as
 * a raw string, the other a list of file names.
 */
package app.upload.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface UploadApi {

    /**
     * Only operator and type lack defaults, and Retrofit leaves a null operator out of the query.
     */
    @GET("/api/top/v1/sys/mix_cloud_upload_info")
    fun getSecurityToken(
        @Query("operator") operator: String?,
        @Query("type") type: String,
        @Query("business") business: Int = 0,
        @Query("env") env: Int = 0,
        @Query("cross_upload") mixed: Boolean = false,
        @Query("dynamic") dynamic: Boolean = false,
        @Query("version") version: Int = 1
    ): Observable<String>

    @GET("/api/top/v1/sys/upload_filename")
    fun getUploadFileNames(
        @Query("type") type: String,
        @Query("num") num: Int,
    ): Observable<List<String>>


}
