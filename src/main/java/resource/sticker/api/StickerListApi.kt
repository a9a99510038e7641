/*
 * Declares a Retrofit GET endpoint returning a sticker model, with the source, image info and type
 * sent as query parameters.
 */
package resource.sticker.api

import retrofit2.http.GET
import retrofit2.http.Query
import app.lib.resource.model.StickerModel
import io.reactivex.Single

interface StickerListApi {
    @GET("/api/sns/v1/media/stickers")
    fun getStickers(@Query("business") sourceType: String, @Query("image_info") imageInfo: String, @Query("type") type: Int): Single<StickerModel>
}
