/*
 * Declares Retrofit endpoints for SMS, one-click and social login, phone binding, logout,
 * activation, push tokens and profile data. Each method returns an RxJava Observable for its
 * request. Every POST sends its arguments as URL-encoded form fields, and calls that return Any
 * leave the response body unmodelled.
 */
package account.login.api

import account.login.api.model.UserInfo
import account.login.api.model.UserProfile
import account.login.api.model.UserProfile as AccountConfig
import io.reactivex.Observable
import network.priority.Priority
import network.priority.RequestPriority
import org.json.JSONObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface LoginApi {

    @GET("/api/top/v1/user/get_wear_match")
    fun getWearMatch(): Observable<UserProfile>

    /**
     * Sends a single key/value pair per call, so several settings need several requests.
     */
    @FormUrlEncoded
    @POST("/api/top/v1/user/post_wear_match")
    fun postWearMatch(
        @Field("key") key: String,
        @Field("value") value: String
    ): Observable<Any>


    @FormUrlEncoded
    @POST("/api/top/v1/login/send_sms")
    fun sendSms(
        @Field("phone_country_code") phoneCountryCode: Int,
        @Field("phone_number") phone: String,
        @Field("type") type: String
    ): Observable<Any>

    @FormUrlEncoded
    @POST("/api/top/v1/login/sms")
    fun loginSms(
        @Field("code") code: String,
        @Field("phone_country_code") phoneCountryCode: Int,
        @Field("phone_number") phone: String
    ): Observable<UserInfo>

    @FormUrlEncoded
    @POST("/api/top/v1/login/one_click")
    fun loginOneClick(
        @Field("type") type: String,
        @Field("token") token: String,
        @Field("gw_auth") gwAuth: String
    ): Observable<UserInfo>

    /**
     * Takes the same fields as loginOneClick but returns Any, so binding brings back no UserInfo.
     */
    @FormUrlEncoded
    @POST("/api/top/v1/login/one_click_bind")
    fun oneClickBind(
        @Field("type") type: String,
        @Field("token") token: String,
        @Field("gw_auth") gwAuth: String
    ): Observable<Any>

    @FormUrlEncoded
    @POST("/api/top/v1/login/social")
    fun loginSocial(
        @Field("type") type: String,
        @Field("app_id") appId: String,
        @Field("code") code: String,
        @Field("access_token") accessToken: String,
        @Field("open_id") openId: String
    ): Observable<UserInfo>

    @PUT("/api/top/v1/login/logout")
    fun logout(): Observable<Any>

    /**
     * AccountConfig is an import alias of UserProfile, so this response is parsed into the same
     * model as getWearMatch.
     */
    @GET("api/top/v1/sys/config/me")
    fun getAccountConfig(): Observable<AccountConfig>

    @FormUrlEncoded
    @POST("/api/top/v1/login/bind_phone")
    fun bindPhone(
        @Field("code") code: String,
        @Field("phone_country_code") phoneCountryCode: Int,
        @Field("phone_number") phone: String
    ): Observable<Any>

    /**
     * All tokens travel in one form field that holds the whole JSON object.
     */
    @FormUrlEncoded
    @POST("/api/top/v1/push/update")
    fun updatePushTokens(@Field("tokens") tokens: JSONObject): Observable<Any>

    /**
     * Tagged HIGH through the RequestPriority annotation; request_params defaults to an empty
     * string when callers pass nothing.
     */
    @RequestPriority(priority = Priority.HIGH)
    @FormUrlEncoded
    @POST("/api/top/v1/login/activate")
    fun activate(@Field("request_params") requestParams: String = ""): Observable<UserInfo>
}
