/*
 * Declares a Retrofit GET endpoint that sends its four parameters as query strings and returns the
 * license response as an RxJava Observable.
 */
package capa.license

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CapaLicenseApi {
 @GET("/api/sns/v1/system_service/capa_init")
 fun fetchCapaLicense(
   @Query("qcloud_sign_type") qcloudToken: String,
   @Query("qiniu_token_type") qiniuToken: String,
   @Query("qcloud_filename_type") type: String,
   @Query("filename_count") count: Int,
 ): Observable<CapaLicenseResponse>
}
