package resource.sticker.api

import a0.a0.f_2
import a0.a0.t_2
import app.lib.resource.model.StickerModel
import p.a.k0

interface StickerListApi {
    /**
     * imageInfo must already be a JSON string; sourceType carries the executor provider's name as
     * the business value.
     */
    @f_2("/api/sns/v1/media/stickers")
    fun getStickers(@t_2("business") sourceType: String, @t_2("image_info") imageInfo: String, @t_2("type") type: Int): k0<StickerModel>
}
