/*
 * Declares a Retrofit GET endpoint, marked Encrypt, that turns a locations query string into a
 * stream of city info lists.
 */
package resource.sticker.api

import retrofit2.http.GET
import retrofit2.http.Query
import app.lib.location.bean.CityInfoBean
import app.lib.skynet.annotation.Encrypt
import io.reactivex.Observable

interface CityApi {

    @GET("/api/sns/v2/pois/cities")
    @Encrypt
    fun getCities(@Query("locations") locationArrayStr: String): Observable<List<CityInfoBean>>

}
