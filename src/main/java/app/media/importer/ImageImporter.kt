/*
 * Prepares images for the editor: importAll keeps only existing paths and runs decodeImage on each
 * one on the io scheduler, collecting ResolvedImage results in input order. decodeImage reads the
 * bounds first. Images whose longest side is at most 1280 and whose format is supported keep their
 * own path. All others are downsampled, scaled, rotated from EXIF and saved to a hash-named .jpg
 * in the session's resource_importer folder. If that file already exists, it is reused and only
 * its bounds are read.
 */
package app.media.importer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.capa.commons2.BitmapIo
import app.util.thread.ThreadUtils
import capa.core.timeformat.MimeTypes
import capa.session.CapaSessionManager
import androidx.exifinterface.media.ExifInterface
import java.io.File
import io.reactivex.Observable
import io.reactivex.Single
import xy.utils.device.HashUtils

/**
 * 图片类工作流入口
 *
 * 1. 读取图片的宽度和高度
 * 2. 判断格式是否支持，如果不支持，则尝试转码
 */
object ImageImporter {
  /**
   * 读取角度
   */
  private fun readRotation(path: String): Float {
    val defaultOrientation = ExifInterface.ORIENTATION_NORMAL
    try {
      val exif = ExifInterface(path)
      val orientation = exif.getAttributeInt("Orientation", defaultOrientation)
      // EXIF orientation codes: 6 = 90°, 3 = 180°, 8 = 270°
      return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
      }.toFloat()
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // On failure this returns 0 degrees, so the image is left unrotated.
    return 0f
  }

  private fun readBounds(
    origin: String,
    path: String,
  ): ResolvedImage {
    val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, o)
    return ResolvedImage(origin, path, o.outWidth, o.outHeight)
  }

  private fun decodeImage(origin: String): ResolvedImage {
    val size = 1280

    val o =
      BitmapFactory.Options().apply {
        inSampleSize = 1
        inJustDecodeBounds = true
        inPreferredConfig = Bitmap.Config.ARGB_8888
      }

    BitmapFactory.decodeFile(origin, o)

    // desScale is the ratio of the longest side to the target size; for 4000x3000 it is 4000/1280
    // = 3.125.
    val desScale = Math.max(o.outWidth, o.outHeight) / size.toFloat()
    var scale = 1
    // This picks a power-of-two sample size that keeps the decoded longest side at least at the
    // target: 3.125 gives 2, then 1.5625 stops the loop, so scale is 2.
    while (desScale / scale >= 2f) scale *= 2
    var requiredW = o.outWidth / scale
    var requiredH = o.outHeight / scale

    return if (Math.max(
        o.outWidth,
        o.outHeight,
      ) > size || !MimeTypes.isSupportedImageByVideoEdit(origin)
    ) {
      // 过大的地图进行压缩
      // 需要对资源进行转码
      val path = resolveTargetPath(origin)
      val file = File(path)

      // The cached copy was saved already scaled and rotated, so its own bounds are the result.
      if (file.exists()) {
        // 读取并缓存宽度
        readBounds(origin, path)
      } else {
        // The budget is one-eighth of the max heap at 4 bytes per ARGB_8888 pixel; scale keeps
        // doubling until the sampled bitmap fits. desScale is unchanged, so the scaled output size
        // stays the same.
        val maxMemory = Runtime.getRuntime().maxMemory() / 8

        while (maxMemory < requiredW * requiredH * 4) {
          scale *= 2
          requiredW = o.outWidth / scale
          requiredH = o.outHeight / scale
        }

        o.inSampleSize = scale
        o.inJustDecodeBounds = false
        // original bounds; decoding below overwrites them with the sampled size
        val width = o.outWidth
        val height = o.outHeight
        val decoded =
          BitmapFactory.decodeFile(origin, o) ?: return ResolvedImage(origin, origin, width, height)
        val resultBitmap =
          Bitmap.createScaledBitmap(
            decoded,
            (width / desScale).toInt(),
            (height / desScale).toInt(),
            true,
          )
        // EXIF orientation is read from the source file, and rotation happens after scaling, so 90
        // and 270 swap width and height.
        val rotation = readRotation(origin)
        val rotatedBitmap =
          if (rotation != 0f) {
            val matrix = Matrix()
            matrix.postRotate(rotation)
            Bitmap
              .createBitmap(
                resultBitmap,
                0,
                0,
                resultBitmap.width,
                resultBitmap.height,
                matrix,
                true,
              )
          } else {
            resultBitmap
          }
        BitmapIo.saveBitmap(path, rotatedBitmap)
        // The reported size is the size after rotation, which matches the saved file.
        ResolvedImage(origin, path, rotatedBitmap.width, rotatedBitmap.height)
      }
    } else {
      ResolvedImage(origin, origin, o.outWidth, o.outHeight)
    }
  }

  /**
   * The output name comes from the origin path, so decodeImage finds this file again on a later
   * import. This call may also start a session.
   */
  private fun resolveTargetPath(origin: String): String {
    val file = File(origin)
    val targetName = HashUtils.hashName(origin)

    val session = CapaSessionManager.getOrStartSession().postModel

    val targetDir =
      File(
        session.sessionFolderPath,
        "resource_importer",
      )
    targetDir.mkdirs()
    val target = File(targetDir, "$targetName.jpg")
    return target.absolutePath
  }

  /**
   * Missing files are dropped without error, so the list can be shorter than origins.
   */
  fun importAll(origins: List<String>): Single<List<ResolvedImage>> =
    Observable
      .fromIterable(origins)
      .filter { origin -> File(origin).exists() }
      .map { origin ->
        decodeImage(origin)
      }.toList()
      .subscribeOn(ThreadUtils.io())
}
