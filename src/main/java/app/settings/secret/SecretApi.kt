/*
 * Declares the Retrofit calls for privacy switches. One sends the option picked for a switch, and
 * the other lists the switches of a type as SecretItem objects.
 */
package app.settings.secret

import com.lorvodex.top.settings.secret.bean.SecretItem
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SecretApi {
    /**
     * Form-encoded, so the three values go in the POST body as fields.
     */
    @FormUrlEncoded
    @POST("/api/top/v2/sys/switch")
    fun reportSwitch(
        @Field("switch_id") switchId: String,
        @Field("switch_type") switchType: String,
        @Field("option_id") optionId: String,
    ): Observable<Any>

    @GET("/api/top/v2/sys/switch/list")
    fun fetchSwitchList(@Query("switch_type") switchType: String): Observable<List<SecretItem>>
}
