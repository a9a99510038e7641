/*
 * Reads a sticker image's pixel size without decoding its pixels and turns it into translate and
 * scale values that fit the sticker to the video.
 */
package app.video

import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import java.io.File

fun createStickerInfo(stickerPath: String, videoWidth: Int, videoHeight: Int): DaggerComponent {
    val file = File(stickerPath)
    return if (file.exists()) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(stickerPath, bounds)
        val rect = RectF(0f, 0f, bounds.outWidth.toFloat(), bounds.outHeight.toFloat())
        // The centre of the sticker's own rect normalizes to (0, 0); for example, a 200x100
        // sticker on 1080x1920 video gives scales of 5.4 and 19.2.
        val pointF = PointF(rect.width() / 2, rect.height() / 2).normalize(rect)
        DaggerComponent(
            translateX = pointF.x,
            translateY = pointF.y,
            scaleX = videoWidth / rect.width(),
            scaleY = videoHeight / rect.height()
        )
    } else {
        DaggerComponent(0f, 0f, 0f, 0f)
    }
}
