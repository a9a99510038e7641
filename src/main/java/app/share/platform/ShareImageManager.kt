/*
 * Saves bitmaps for sharing as timestamped PNG files in a cached share directory, and starts
 * Fresco image fetches whose callback is built around a caller-supplied BehaviorSubject.
 * saveShareImage resolves the directory through getShareDirectory, names the file with
 * generateFileName and writes it with saveBitmapToFile, which hands encoding to BitmapFileUtils.
 * The directory path is computed once and kept in shareFileDir for later calls.
 */
package app.share.platform

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import app.log2.AppLog
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvodex.utils.XYUtilsCenter
import java.io.File
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object ShareImageManager {

    /**
     * 存储路径
     */
    private var shareFileDir = ""

    /**
     * 将bitmap保存到指定文件路径，以便使用路径分享图片
     *
     * @param bitmap   bitmap
     * @param filePath 目标文件路径
     * @return 是否保存成功
     */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, filePath: String): Boolean {
        var outputFile = File(filePath)
        if (outputFile.exists()) {
            outputFile.delete()
        }
        try {
            outputFile.createNewFile()
        } catch (e: Exception) {
            AppLog.errorAppThrowable("bitmapToTmpFile", e)
            return false
        }
        return BitmapFileUtils.saveBitmap(bitmap, outputFile.getAbsolutePath(), 100)
    }

    /**
     * 获取“/storage/sdcard/Android/data/[packageName]/files/Images/.social/”，不存在时创建
     * @param context 为null时返回空字符串
     * @return /storage/sdcard/Android/data/[packageName]/files/Images/.social/
     */
    fun getShareDirectory(context: Context?): String {
        if (context == null) {
            return ""
        }
        // The first non-null context fixes the path, and later contexts are not consulted.
        if (TextUtils.isEmpty(shareFileDir)) {
            shareFileDir = BitmapFileUtils.getImagesDirectory(context)
        }
        val file = File(shareFileDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return shareFileDir
    }

    /**
     * 生成文件名称
     */
    fun generateFileName(type: String = "png"): String {
        return "share_image_" + System.currentTimeMillis() + "." + type
    }

    /**
     * 根据url加载图片，使用部分参数
     *
     * @param imageUrl       图片地址
     * @param context        context
     * @param resultSubject  返回结果subject
     * @return 返回结果subject
     */
    fun fetchImage(imageUrl: String, context: Context, resultSubject: BehaviorSubject<String>): Observable<String> {
        //fresco loader
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .build()
        // Fresco fetches asynchronously, so the subject is returned before any result arrives, and
        // the callback runs on the UI-thread executor.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context).subscribe(ShareResultCallback(resultSubject), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance())
        return resultSubject
    }

    fun saveShareImage(bitmap: Bitmap?): String {
        var imgPath: String? = ""
        if (bitmap != null) {
            var shareDirectory: String? = getShareDirectory(XYUtilsCenter.getContext())//获得图片的目录

            // A null context yields an empty path, which does not exist, so nothing is written.
            if (File(shareDirectory!!).exists()) {
                // The directory ends with a separator, so appending gives e.g.
                // .../.social/share_image_<millis>.png.
                shareDirectory += generateFileName()
                if (!saveBitmapToFile(bitmap, shareDirectory)) {
                    shareDirectory = ""
                }
                imgPath = shareDirectory
            }
        }
        // An empty string means no bitmap, no directory or a failed save.
        return imgPath!!
    }
}
