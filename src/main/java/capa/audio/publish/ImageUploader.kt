/*
 * Declares uploading a list of images with one listener, or a single, possibly null, image path.
 */
package capa.audio.publish

import com.lorvodex.capa.lib.bean.UploadImageBean

interface ImageUploader {

    /**
     * 图片上传
     * */
    fun uploadImages(fileBeanList: List<UploadImageBean>, uploadListener: ImageUploadListener)

    //单张图片上传
    fun uploadImage(imagePath: String?, listener: ImagePathListener)
}
