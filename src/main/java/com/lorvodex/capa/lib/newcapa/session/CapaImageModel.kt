package com.lorvodex.capa.lib.newcapa.session

import android.graphics.BitmapFactory
import app.bgm.ImageScaleBean
import com.lorvodex.utils.XYUtilsCenter
import java.io.File

/**
 * An image of a note: the picked or taken photo ([photoBean]) and, for an image of a note that
 * is edited again, the server original it is downloaded from into [currentFolderPath].
 */
class CapaImageModel(var photoBean: CapaPhotoBean) {
    var downloadImageSuccess: Boolean = false
    var imageServerOriginalPath: String? = null

    /** The folder under which each image gets its own download folder. */
    var parentFolderPath: String = File(XYUtilsCenter.getApp().filesDir, "capa/image").apply { mkdirs() }.path
    var currentFolderPath: String = ""

    /** The size the image is shown and posted at, when it is not its own. */
    var imageScaleBean: ImageScaleBean? = null

    /** The original on this device: the photo, or the server original once downloaded. */
    var originPath: String = photoBean.photoPath

    val resultPath: String
        get() = photoBean.resultPath

    /** The newest file of the image: the edited result, else the crop, else the photo. */
    val displayResultPath: String
        get() = listOf(photoBean.resultPath, photoBean.cropPath, originPath)
            .firstOrNull { it.isNotEmpty() && File(it).exists() } ?: photoBean.photoPath

    private val bounds: BitmapFactory.Options
        get() = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(displayResultPath, this)
        }

    val imageWith: Int
        get() = bounds.outWidth.coerceAtLeast(0)

    val imageHeight: Int
        get() = bounds.outHeight.coerceAtLeast(0)

    /** Width over height; 1 when the size is unknown. */
    val imageRatio: Float
        get() = bounds.let { if (it.outWidth > 0 && it.outHeight > 0) it.outWidth.toFloat() / it.outHeight else 1f }
}
