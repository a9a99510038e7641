/*
 * Declares a contract for loading sticker models as an Observable from a source type, image info
 * list and type.
 */
package resource.sticker.source

import app.lib.resource.model.StickerModel
import com.lorvodex.resource_library.bean.ImageExtraInfo
import io.reactivex.Observable

interface StickerLoader {

    fun loadStickers(
        sourceType: ExecutorProvider,
        imageInfoList: List<ImageExtraInfo>,
        type: Int
    ): Observable<StickerModel>
}
