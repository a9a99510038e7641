package app.capa.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import app.sticker.PageItem
import com.lorvodex.tags.library.entity.PageUserBean
import com.lorvodex.tags.library.event.CapaImageStickerEvent
import io.reactivex.Observable

/**
 * Declares Retrofit GET endpoints that refresh a sticker, fetch a goods sticker from order and
 * item ids, and load tag data by id. Each returns an RxJava Observable.
 */
interface StickerService {

    @GET("api/sns/v1/note/sticker/refresh")
    fun getSticker(@Query("type") type: String, @Query("id") id: String): Observable<String>

    @GET("api/sns/v1/note/goods_sticker")
    fun getGoodsSticker(@Query("spv_id") spv_id: String, @Query("order_id") order_id: String,
                        @Query("item_id") item_id: String, @Query("seller_id") seller_id: String,
                        @Query("name") name: String): Observable<PageItem>

    @GET("/api/sns/v1/tag/user")
    fun getTagUser(@Query("id") id: String): Observable<PageUserBean>

    /**
     * type is inserted as a path segment, so this one method covers every tag kind that
     * /api/sns/v1/tag/{type} accepts.
     */
    @GET("/api/sns/v1/tag/{type}")
    fun getTag(@Path("type") type: String, @Query("id") id: String): Observable<CapaImageStickerEvent>
}
