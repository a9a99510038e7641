package resource.sticker.api

import a0.a0.f_2
import app.sticker.effect.SpaceNeptuneSticker
import io.reactivex.Observable
import p.a.k0
import retrofit2.http.Path

interface StickerApi {

    /**
     * Returns a single id string; getStickerById takes such an id as its path segment.
     */
    @f_2("/api/sns/v1/system_service/stickers/neptune")
    fun getNeptuneId(): k0<String>

    @f_2("/api/sns/v1/media/sticker/{id}")
    fun getStickerById(@Path("id") id: String): Observable<SpaceNeptuneSticker>

}
