/*
 * Builds crop info for a requested size whose aspect ratio is limited to between 3:4 and 2:1,
 * taking a centred cut when the ratio falls outside that range.
 */
package app.capa.crop

import android.net.Uri

class CropRequest(val uri: Uri, val width: Float, val height: Float) {

    fun toCropInfo(): CropInfo {
        // Sides are swapped for 90 or 270 degree rotations so the ratio checks apply to the
        // displayed image.
        val rotate90or270 = ImageUtil.getRotation(uri) % 180 != 0
        val yCoordRatio = 0.5f
        var cropWidth = if (rotate90or270) height else width
        var cropHeight = if (rotate90or270) width else height
        val left: Float
        val top: Float
        val right: Float
        val bottom: Float
        val whRatio = cropWidth / cropHeight
        // A 600×1000 request (ratio 0.6) keeps a height of 750 with top 125 and bottom 875.
        if (whRatio < 0.75f) {//当图片宽高比小于3:4时高度取原高度的3/4并上下居中
            val newHeight = 3 * cropHeight / 4
            left = 0f
            top = (cropHeight - newHeight) * yCoordRatio
            right = cropWidth
            bottom = cropHeight - top
            cropHeight = newHeight
        } else if (whRatio > 2.0f) {//当图片宽高大于2:1时返回cropWidth 2:1的大小
            val newWidth = 2 * cropHeight / 1
            left = (cropWidth - newWidth) * 0.5f
            top = 0f
            right = cropWidth - left
            bottom = cropHeight
            cropWidth = newWidth
        } else {// 其他比例不裁,直接返回比例保留后的图
            left = 0f
            top = 0f
            right = cropWidth
            bottom = cropHeight
        }
        return CropInfo.create(uri, false, cropWidth.toInt(), cropHeight.toInt(), left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }

}
