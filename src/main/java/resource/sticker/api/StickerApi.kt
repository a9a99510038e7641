/*
 * Declares two Retrofit endpoints: one emits a single Neptune id string, the other fetches one
 * sticker by an id substituted into the URL path.
 */
package resource.sticker.api

import retrofit2.http.GET
import app.sticker.effect.SpaceNeptuneSticker
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Path

interface StickerApi {

    @GET("/api/sns/v1/system_service/stickers/neptune")
    fun getNeptuneId(): Single<String>

    @GET("/api/sns/v1/media/sticker/{id}")
    fun getStickerById(@Path("id") id: String): Observable<SpaceNeptuneSticker>

}
