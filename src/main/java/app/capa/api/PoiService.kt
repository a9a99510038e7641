/*
 * Declares Retrofit endpoints that search POIs by keyword, list POIs near a location and fetch one
 * POI by id. The companion's api property gets the service from ApiManager, so callers need not
 * build Retrofit themselves.
 */
package app.capa.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import com.lorvodex.tags.library.entity.AddressBean
import io.reactivex.Observable
import app.gateway.ApiManager

interface PoiService {

    @FormUrlEncoded
    @POST("/api/sns/v3/pois/search")
    fun searchPois(@Field("keyword") keyword: String, @Field("geo_info") geoInfo: String,
                   @Field("page") page: Int, @Field("page_size") page_size: Int): Observable<List<AddressBean>>

    /**
     * 获取当前地址位置的poi
     */
    @FormUrlEncoded
    @POST("/api/sns/v3/pois")
    fun getPois(@Field("geo_info") geoInfo: String, @Field("page") page: Int, @Field("page_size") page_size: Int, @Field("lite") lite: Int): Observable<List<AddressBean>>

    @GET("/api/sns/v1/media/poi/{id}")
    fun getPoi(@Path("id") id: String): Observable<AddressBean>

    companion object {
        /** Asked of the app's API each time, so it follows the server the app points at. */
        val api: PoiService
            get() = ApiManager.getService(PoiService::class.java)
    }
}
