/*
 * Loads sticker models by serializing the image info list with Gson and calling the sticker list
 * endpoint through a service obtained from Skynet.
 */
package resource.sticker.repo

import resourcesource.ImageSourceProvider
import app.lib.resource.model.StickerModel
import resource.sticker.api.StickerListApi
import app.lib.resource.source.ExecutorProvider
import skynet.Skynet
import com.google.gson.Gson
import com.lorvodex.resource_library.bean.ImageExtraInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class StickerRepository : ImageSourceProvider {
    override fun loadImageSources(
        sourceType: ExecutorProvider, imageInfoList: List<ImageExtraInfo>?,
        type: Int
    ): Observable<StickerModel> {
        // The image info list is sent to the server as a JSON string
        val extraStr = Gson()
            .toJson(imageInfoList)
        // Gson turns a null list into the JSON text null; the name of sourceType fills the
        // business parameter, and the Single is switched to the Android main thread before being
        // exposed as an Observable.
        return Skynet.getService(StickerListApi::class.java)
            .getStickers(sourceType.name, extraStr, type)
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }
}
