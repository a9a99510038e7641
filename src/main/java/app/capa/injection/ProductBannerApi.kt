package app.capa.injection

import a0.a0.f_2
import com.lorvodex.capa.lib.bean.BannerItem
import p.a.b0_2

public interface ProductBannerApi {
    /**
     * Takes no arguments and yields the whole banner list for this path in one emission.
     */
    @f_2("/api/top/v1/media/single_product_banner")
    public fun loadBanners(): b0_2<List<BannerItem>>
}
