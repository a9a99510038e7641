/*
 * Converts image session models to album items in the same order; each becomes an ImageItem with
 * its resultPath and type 0.
 */
package capa.album.model

import com.lorvodex.capa.lib.newcapa.session.CapaImageModel

// 图片实体类转换
object ImageModelMapper {
    fun convertList(imageModelList: List<CapaImageModel>): ArrayList<AlbumItem> {
        return imageModelList.mapTo(ArrayList<AlbumItem>(), {
            ImageItem().also { imageItem ->
                imageItem.path = it.resultPath
                imageItem.type = 0// 默认图片
            }
        })
    }
}
