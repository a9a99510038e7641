package app.signoff

import com.lorvodex.top.signoff.entities.AccountStatus
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The server's side of signing an account off: the SMS check of its phone and the checks the
 * account must pass.
 */
interface SignoffApi {
    @FormUrlEncoded
    @POST("/api/top/v1/user/signoff/send_sms")
    fun sendSms(
        @Field("phone_country_code") countryCode: Int,
        @Field("phone_number") phone: String
    ): Observable<Any>

    @FormUrlEncoded
    @POST("/api/top/v1/user/signoff/check_sms")
    fun checkSms(
        @Field("phone_country_code") countryCode: Int,
        @Field("phone_number") phone: String,
        @Field("code") code: String
    ): Observable<Any>

    @GET("/api/top/v1/user/signoff/status")
    fun accountStatus(): Observable<List<AccountStatus>>

    @FormUrlEncoded
    @POST("/api/top/v1/user/signoff/confirm")
    fun signoff(
        @Field("reason") reason: Int,
        @Field("reason_detail") detail: String,
        @Field("images") images: String
    ): Observable<Any>
}
