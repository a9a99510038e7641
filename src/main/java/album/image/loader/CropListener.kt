/*
 * Receives the cropped image file, or null when cropping failed.
 */
package album.image.loader

import java.io.File

/**
 * @desc 裁剪后的数据通知
 */
interface CropListener {
    fun onCropped(file: File?)
}
