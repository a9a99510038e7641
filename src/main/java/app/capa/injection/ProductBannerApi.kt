/*
 * Retrofit service whose single GET call emits the product banner list as an Observable.
 */
package app.capa.injection

import retrofit2.http.GET
import com.lorvodex.capa.lib.bean.BannerItem
import io.reactivex.Observable

public interface ProductBannerApi {
    @GET("/api/top/v1/media/single_product_banner")
    public fun loadBanners(): Observable<List<BannerItem>>
}
