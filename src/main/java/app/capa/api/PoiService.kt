package app.capa.api

import a0.a0.Field
import a0.a0.FormUrlEncoded
import a0.a0.GET
import a0.a0.Path
import a0.a0.POST
import com.lorvodex.tags.library.entity.AddressBean
import p.a.Observable

/**
 * POI lookups keyed by a geo_info string; results are paged by page and page_size.
 */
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

}
