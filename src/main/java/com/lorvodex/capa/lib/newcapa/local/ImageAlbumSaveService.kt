/*
 * Runs on the IntentService worker thread. It reads a parcelable list of image models from the
 * intent. For each model that needs saving, it layers the photo, an optional filter cover, an
 * optional pages overlay and a scaled watermark into one bitmap. That bitmap is written as a file,
 * gets the source EXIF data and is registered in the gallery under DCIM/Camera. Around the work it
 * posts BgmRepository events on EventBus: 10 first, one per list entry, and 100 last, even when
 * saving fails.
 */
package com.lorvodex.capa.lib.newcapa.local

import android.app.IntentService
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Environment
import android.view.LayoutInflater
import app.capa.commons2.BitmapIo
import app.capa.commons2.CapaLog
import app.capa.file.FileNameGenerator
import app.capa.model2.BgmRepository
import app.keyboard.StorageDir
import app.keyboard.StorageDirs
import capa.bitmap.BitmapPool
import capa.bitmap.viewToBitmap
import capa.core.timeformat.DaggerComponent
import capa.filter.cover.FilterCoverHelper
import capa.image.download.model.CapaImageModel
import capa.media.location.ExifHelper
import com.lorvodex.android.avfoundation.entity.FilterType
import com.lorvodex.capa.lib.R
import androidx.annotation.WorkerThread
import java.io.File
import com.facebook.common.references.CloseableReference
import xy.utils.device.DeviceHelper
import xy.utils.device.DisplayUtils
import xy.utils.device.FileUtils
import xy.utils.eventbus.EventBus

class ImageAlbumSaveService : IntentService("ImageAlbumSaveService") {

    /**
     * Watermark margins from the bottom-right corner, in pixels, converted once per service
     * instance.
     */
    private val RIGHT_PADDING = DisplayUtils.dpToPx(12f)
    private val BOTTOM_PADDING = DisplayUtils.dpToPx(10f)


    companion object {
        // Intent extra keys read in onHandleIntent.
        const val IMAGE_LIST: String = "image_list"
        const val IS_INITIATIVE: String = "is_initiative"
        const val SESSION_ID: String = "session_id"

        // Delay in milliseconds applied to requests that are not initiative.
        const val WAIT_PAGES_SAVE_TIME = 1000L
    }



    @WorkerThread
    private fun saveImage(imageModel: CapaImageModel, fileName: String) {
        val imageBitmap = BitmapIo.loadBitmap(imageModel.imagePath)

        if (imageBitmap != null) {
            val pagesBitmap = if (File(imageModel.pagesPath).exists()) {
                BitmapIo.loadBitmap(imageModel.pagesPath)
            } else null

            val xhsMarkerBitmap = createWatermark().get()

            val filterCoverBitmap = if (imageModel.filterName == null) null
            else FilterCoverHelper.loadCover(FilterType.getAnimationFilterFolder(imageModel.filterName))

            val combineBitmap = composeBitmap(
                imageBitmap,
                pagesBitmap,
                xhsMarkerBitmap,
                filterCoverBitmap
            )

            val path =
                StorageDirs.getDirectory(applicationContext, StorageDir.EXTERNAL_XHS_DIR)

            val resultFile = File(path, fileName)

            // EXIF is copied onto the written file before it goes to the gallery, because the
            // composed bitmap carries no metadata.
            BitmapIo.saveBitmap(resultFile, combineBitmap)
            ExifHelper.copyExifInfo(imageModel.imagePath, resultFile.absolutePath)

            FileUtils.saveToGallery(
                resultFile,
                Environment.DIRECTORY_DCIM,
                "Camera/${resultFile.name}",
                true,
                "image/jpeg"
            )

            // Frees the bitmaps decoded or created in this call once the file and gallery copy are
            // written.
            combineBitmap.recycle()
            imageBitmap.recycle()
            pagesBitmap?.recycle()
            xhsMarkerBitmap?.recycle()
        }
    }

    /**
     * The canvas matches the base image size. Layers are drawn in order (white, photo, filter
     * cover, pages, watermark), so each later layer covers the earlier ones, and the white fill
     * shows wherever they leave transparency.
     */
    private fun composeBitmap(
        resultBitmap: Bitmap,
        pagesBitmap: Bitmap?,
        xhsMarkerBitmap: Bitmap?,
        filterCoverBitmap: Bitmap?
    ): Bitmap {
        val rect = Rect(0, 0, resultBitmap.width, resultBitmap.height)
        val newBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        canvas.drawColor(Color.WHITE)

        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.isAntiAlias = true
        canvas.drawBitmap(resultBitmap, 0f, 0f, paint)

        filterCoverBitmap?.let {
            val filterCoverRect = FilterCoverHelper.fitMatrix(
                it.width,
                it.height,
                resultBitmap.width,
                resultBitmap.height
            )

            // The fitMatrix source rect of the cover is stretched over the whole image.
            canvas.drawBitmap(it, filterCoverRect, rect, paint)

        }

        pagesBitmap?.let {
            val filterRect = Rect(0, 0, it.width, it.height)
            // The whole pages bitmap is stretched to the image size, whatever its own size.
            canvas.drawBitmap(it, filterRect, rect, paint)
        }

        xhsMarkerBitmap?.let {
            val xhsMarkerRect = Rect(
                rect.right - it.width,
                rect.bottom - it.height,
                rect.right,
                rect.bottom
            )

            // Example: a 1080x1440 image with a 200x60 watermark gives (880,1380,1080,1440), then
            // moves left by RIGHT_PADDING and up by BOTTOM_PADDING.
            xhsMarkerRect.offset(-RIGHT_PADDING,-BOTTOM_PADDING)

            canvas.drawBitmap(it, null, xhsMarkerRect, paint)
        }


        return newBitmap
    }

    /**
     * Renders the inflated marker layout to a bitmap and scales it to 70%, e.g. 300x100 becomes
     * 210x70 (truncated). If scaling returns null, the unscaled bitmap is used instead.
     */
    private fun createWatermark(): CloseableReference<Bitmap> {
        val view = LayoutInflater.from(this).inflate(R.layout.capa_view_local_marker, null)

        val shotBitmap = DeviceHelper.viewToBitmap(view)
        val shotScale = 0.7

        return BitmapPool.wrap(
            (DaggerComponent.scale(
                shotBitmap.get(),
                (shotBitmap.get().width * shotScale).toInt(),
                (shotBitmap.get().height * shotScale).toInt(),
                Bitmap.Config.ARGB_8888
            )
                ?: shotBitmap.get()))
    }


    private fun saveImages(savingImageList: ArrayList<CapaImageModel>) {
        savingImageList.forEachIndexed { imageIndex, savingImageModel ->
            if (savingImageModel.needsSave) {

                // The millisecond timestamp plus the model's name and id keeps names distinct
                // across saves.
                val timeStamp = System.currentTimeMillis().toString()
                val fileName =
                    FileNameGenerator.prefix + savingImageModel.name + savingImageModel.id +
                            timeStamp + FileNameGenerator.jpgExtension

                if (!savingImageModel.isSaved) {
                    // A failure on one image is swallowed, so the remaining images are still
                    // processed.
                    try {
                        saveImage(savingImageModel, fileName)
                    } catch (e: Exception) {
                    }
                }
            }

            // Posted for every entry, skipped or not. Integer division: with 3 images, 80/3 = 26,
            // giving 10, 36 and 62. With more than 80 images every value is 10. The size check in
            // onHandleIntent keeps size above zero.
            EventBus.post(BgmRepository(10 + 80 / savingImageList.size * imageIndex))
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent counts as non-initiative but skips the wait.
        val isInitiative = intent?.getBooleanExtra(IS_INITIATIVE, false) ?: false
        // 如果是主动保存不需要等待
        if (intent != null && !isInitiative) {
            Thread.sleep(WAIT_PAGES_SAVE_TIME)
        }
        EventBus.post(BgmRepository(10))

        try {
            val savingImageList = intent?.getParcelableArrayListExtra<CapaImageModel>(IMAGE_LIST)
            val sessionId = intent?.getStringExtra(SESSION_ID)

            if (savingImageList != null && savingImageList.size > 0) {
                saveImages(savingImageList)
            }
        } catch (e: Exception) {
            CapaLog.logInfo("ImageAlbumSaveService", e.message)
        }

        EventBus.post(BgmRepository(100))
    }
}
