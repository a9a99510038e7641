/*
 * Holds the helpers shared by the image share strategies: turning raw paths into album items,
 * computing crop rectangles and opening the image edit page. Subclasses call createAndSelect, or
 * createItem for a probe that stays out of the selection. They pass each item to makeCropInfo2
 * with a target ratio, hand the CropInfo to a crop worker, then call openImageEdit, which reads
 * the same selection. The volatile stopped flag, set by stop(), is read by subclass callbacks on
 * worker threads.
 */
package photoshare

import android.content.Context
import android.net.Uri
import app.draft.db.GsonHolder
import app.capa.commons2.CapaLog
import capa.album.SelectItem
import capa.album.model.AlbumItem2
import app.capa.filter2.PageSourceHelper
import app.capa.crop.CropInfo
import app.capa.crop.CropUtils
import app.capa.videoedit.editor.CapaModelConverter
import xy.utils.device.DisplayUtils
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import java.io.File

/**
 * Base class shared by SingleImageShare and MultiPhotoShare.
 * Contains common crop and selection logic.
 */
abstract class PhotoShareBase : ShareStrategy {

    /**
     * Collects every item made by createAndSelect; openImageEdit, and crop-result copying in
     * subclasses, read it.
     */
    var selection: SelectItem = SelectItem()
    /**
     * Volatile because stop() may run on another thread than the crop callbacks that read it.
     */
    @Volatile
    var stopped: Boolean = false

    /**
     * Create an AlbumItem from a raw image path and add it to selection.
     */
    fun createAndSelect(rawPath: String): AlbumItem2 {
        val imageSize = CropUtils.getImageSize(rawPath)
        val item = AlbumItem2()
        item.setWidth(imageSize[0])
        item.setHeight(imageSize[1])
        item.setPath(rawPath)
        selection.add(item)
        return item
    }

    /**
     * Create an AlbumItem from a raw image path (no selection add).
     */
    fun createItem(rawPath: String): AlbumItem2 {
        val imageSize = CropUtils.getImageSize(rawPath)
        val item = AlbumItem2()
        item.setWidth(imageSize[0])
        item.setHeight(imageSize[1])
        item.setPath(rawPath)
        return item
    }

    /**
     * Build CropInfo for an image given a target ratio.
     */
    fun makeCropInfo2(targetRatio: Float, item: AlbumItem2): CropInfo {
        var imageRawWidth = item.getWidth()
        var imageRawHeight = item.getHeight()

        val beforeRatio = item.getWidth() / item.getHeight().toFloat()
        val afterRatio = CropUtils.getExifRatio(item.getPath(), item.getWidth(), item.getHeight())

        // Swaps the dimensions when the EXIF-based ratio lies on the other side of 1 from
        // width/height: a 4000x3000 item whose getExifRatio is 0.75 is treated as 3000x4000. A
        // ratio of exactly 1 on either side never swaps.
        if ((beforeRatio < 1 && afterRatio > 1 || beforeRatio > 1 && afterRatio < 1)) {
            imageRawWidth = item.getHeight()
            imageRawHeight = item.getWidth()
        }

        CapaLog.logDebug(TAG, "makeCropInfo() targetRatio = $targetRatio")
        CapaLog.logDebug(TAG, "makeCropInfo() beforeRatio = $beforeRatio")
        CapaLog.logDebug(TAG, "makeCropInfo() afterRatio = $afterRatio")
        CapaLog.logDebug(TAG, "makeCropInfo() imageRawWidth = $imageRawWidth")
        CapaLog.logDebug(TAG, "makeCropInfo() imageRawHeight = $imageRawHeight")

        val targetX: Int
        val targetY: Int

        // From here on imageRawWidth/imageRawHeight hold the crop's right/bottom edge
        if (imageRawWidth / imageRawHeight.toFloat() > targetRatio) {
            // Wider than the target: keep the full height and center a cropWidth-wide window. For
            // 4000x3000 at ratio 1.0, cropWidth is 3000, targetX 500 and the right edge 3500.
            val cropWidth = (imageRawHeight * targetRatio).toInt()
            targetX = (imageRawWidth - cropWidth) / 2
            imageRawWidth = cropWidth + targetX
            targetY = 0
        } else if (imageRawWidth / imageRawHeight.toFloat() < targetRatio) {
            // Taller than the target: keep the full width and center a cropHeight-tall window the
            // same way.
            val cropHeight = (imageRawWidth / targetRatio).toInt()
            targetY = (imageRawHeight - cropHeight) / 2
            imageRawHeight = cropHeight + targetY
            targetX = 0
        } else {
            targetX = 0
            targetY = 0
        }

        // Crop size in source pixels; in the 4000x3000 example both come to 3000.
        var targetWidth = imageRawWidth - targetX
        var targetHeight = imageRawHeight - targetY

        val screenWidth: Int = DisplayUtils.getScreenWidth()
        val width: Int
        val height: Int
        // Fits the target ratio into a screenWidth box: above 1 keeps the full width and shrinks
        // the height, below 1 keeps the height at screenWidth and shrinks the width.
        if (targetRatio == 1.0f) {
            width = screenWidth
            height = width
        } else if (targetRatio > 1.0f) {
            height = (screenWidth / targetRatio).toInt()
            width = screenWidth
        } else {
            width = (screenWidth * targetRatio).toInt()
            height = screenWidth
        }

        CapaLog.logDebug(TAG, "makeCropInfo() width = $width")
        CapaLog.logDebug(TAG, "makeCropInfo() height = $height")
        CapaLog.logDebug(TAG, "makeCropInfo() targetWidth111 = $targetWidth")
        CapaLog.logDebug(TAG, "makeCropInfo() targetHeight111 = $targetHeight")

        // Scales down only when both sides exceed screenWidth, using the smaller factor so both
        // fit. With screenWidth 1080 and ratio 1.0, the 3000x3000 crop becomes 1080x1080;
        // otherwise the crop size passes through unscaled.
        if (targetWidth > screenWidth && targetHeight > screenWidth) {
            val ratio = Math.min(
                width / targetWidth.toFloat(),
                height / targetHeight.toFloat()
            )
            targetHeight = (targetHeight * ratio).toInt()
            targetWidth = (targetWidth * ratio).toInt()
        }

        CapaLog.logDebug(TAG, "makeCropInfo() targetWidth222 = $targetWidth")
        CapaLog.logDebug(TAG, "makeCropInfo() targetHeight222 = $targetHeight")

        // Receives the scaled output size, the crop's left/top offset and its right/bottom edge in
        // source pixels.
        val cropInfo = CropInfo.create(
            Uri.fromFile(File(item.getPath())),
            false, targetWidth, targetHeight,
            targetX, targetY, imageRawWidth, imageRawHeight
        )
        CapaLog.logDebug(TAG, "makeCropInfo() targetRatio = $cropInfo")
        return cropInfo
    }

    /**
     * Open the image edit page with the selected items.
     */
    fun openImageEdit(context: Context) {
        val pageCode = "share"
        // Built from the selection's current items, so crop paths set on them beforehand are
        // carried into the models.
        val models: ArrayList<CapaImageModel> = CapaModelConverter.buildImageModels(
            selection.getItems(), selection.maxCount
        )
        Routers.build(
            "xhsdiscover://page_capa_image_edit"
        )
            .withString("share_image_path", GsonHolder.gson.toJson(models))
            .withString("source", PageSourceHelper.getSource(pageCode))
            .open(context)
    }

    companion object {
        private const val TAG: String = "PhotoShare"
    }

    /**
     * Only sets the flag; crops already running carry on, and their callbacks check stopped before
     * acting.
     */
    override fun stop() {
        stopped = true
    }
}
