/*
 * Contract that turns a sticker source and image details into a stream of resource models.
 */
package resourcesource

import com.lorvodex.resource_library.bean.ImageExtraInfo

import app.resource.model.ResourceModel
import io.reactivex.Observable
import resource.sticker.source.StickerSource

interface ImageSourceProvider {
    /**
     * The image info list is nullable, so implementations must accept a missing list.
     */
    fun loadImageSources(sourceType: StickerSource, imageInfoList: List<ImageExtraInfo>?, type: Int): Observable<ResourceModel>
}
