/*
 * Holds one photo's paths, edit settings, filter and size in mutable properties; copy() builds a
 * default bean and sets each of the fourteen fields from this one.
 */
package com.lorvodex.capa.lib.newcapa.session

/**
 * Every property is a var with a default: type and flashLamp start at -1, the others at empty
 * strings, zero, null, CAPA_PHOTO_UNKNOWN or a new CapaFilterBean.
 */
data class CapaPhotoBean(var photoPath: String = "",
                         var cropPath: String = "",
                         var resultPath: String = "",
                         var marginMode: Int = 0,
                         var photoSource: CapaPhotoType = CapaPhotoType.CAPA_PHOTO_UNKNOWN,
                         var filterBean: CapaFilterBean = CapaFilterBean(),
                         var type: Int = -1,
                         //相机拍摄照片时 记录拍摄时的闪光灯位置信息
                         var flashLamp: Int = -1,
                         // 缓存resize之后的图片的地址
                         var resizeResultPath: String? = null,
                         // 专辑封面的效果图
                         var borderNeedEffectPicPath: String? = null,
                         var imageUrl: String = "",
                         var rotation: Int = 0,
                         var width: Int = 0,
                         var height: Int = 0) {

    // 复制当前所有字段到一个新对象
    fun copy(): CapaPhotoBean {
        // The no-argument constructor supplies defaults that the following lines overwrite one by
        // one.
        val bean = CapaPhotoBean()
        bean.photoPath = photoPath
        bean.cropPath = cropPath
        bean.resultPath = resultPath
        bean.marginMode = marginMode
        bean.photoSource = photoSource
        // Only the reference is assigned, so both beans share one CapaFilterBean and a change to
        // it shows in both.
        bean.filterBean = filterBean
        bean.type = type
        bean.flashLamp = flashLamp
        bean.resizeResultPath = resizeResultPath
        bean.borderNeedEffectPicPath = borderNeedEffectPicPath
        bean.imageUrl = imageUrl
        bean.rotation = rotation
        bean.width = width
        bean.height = height
        return bean
    }
}
