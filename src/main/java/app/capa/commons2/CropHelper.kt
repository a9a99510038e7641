/*
 * Turns a captured camera frame into a cropped, rotated photo file, and adds window, screen and
 * media-store helpers. saveCroppedImage picks a crop path by ratio mode. That path reads the
 * screen size, asks computeCropRect for a rectangle in frame pixels, and cuts it out.
 * rotateAndSave then rotates and optionally mirrors the result and saves it with the last stored
 * location from GuideConfig. The status-bar helpers chain: setFullScreen calls applyFullScreen,
 * which calls either StatusBarHelper or setStatusBarMode. The object keeps no fields of its own.
 */
package app.capa.commons2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import app.guide.GuideConfig
import app.statusbar.StatusBarHelper
import app.capa.videoedit.editor.transformCoords
import com.lorvodex.capa.videotoolbox.data.SimpleVideoMetadata
import com.lorvodex.library.videoedit.utils.XavPalette
import xy.utils.device.DisplayUtils

object CropHelper {
    /**
     * Crops to a 4:3 height-to-width shape when needCrop is set, then rotates and saves. It
     * returns false for a null bitmap or a failed crop.
     */
    private fun cropAndSave(
        context: Context,
        marginTop: Int,
        sourceBitmap: Bitmap?,
        filePath: String,
        orientation: Int,
        isFront: Boolean,
        needCrop: Boolean
    ): Boolean {
        if (sourceBitmap == null) {
            return false
        }
        var target: Bitmap? = sourceBitmap
        if (needCrop) {
            // A null result means createBitmap rejected the rectangle, so nothing is written.
            target =
                cropBitmap(context, marginTop, sourceBitmap, (4f / 3f).toFloat(), orientation, isFront)
            if (target == null) {
                return false
            }
        }
        return rotateAndSave(orientation, filePath, target ?: return false, isFront)
    }

    /**
     * Runs the same crop-then-save steps as cropAndSave. saveCroppedImage routes ratio mode 1
     * here.
     */
    private fun cropAndSaveAlt(
        context: Context,
        marginTop: Int,
        sourceBitmap: Bitmap?,
        filePath: String,
        orientation: Int,
        isFront: Boolean,
        needCrop: Boolean
    ): Boolean {
        if (sourceBitmap == null) {
            return false
        }
        var target: Bitmap? = sourceBitmap
        if (needCrop) {
            target =
                cropBitmap(context, marginTop, sourceBitmap, (4f / 3f).toFloat(), orientation, isFront)
            if (target == null) {
                return false
            }
        }
        return rotateAndSave(orientation, filePath, target ?: return false, isFront)
    }

    private fun cropBitmap(
        context: Context,
        marginTop: Int,
        sourceBitmap: Bitmap,
        ratio: Float,
        orientation: Int,
        isFront: Boolean
    ): Bitmap? {
        val bmpHeight = sourceBitmap.height
        val bmpWidth = sourceBitmap.width
        // The display size is in screen pixels, while marginTop and the frame are mapped onto it
        // inside computeCropRect.
        val size = Point(DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context))
        val crop = computeCropRect(
            size.x,
            size.y,
            marginTop,
            bmpWidth,
            bmpHeight,
            ratio,
            orientation,
            isFront
        )
        CapaLog.logDebug("CropImage", "bmpW: $bmpWidth, bmpH: $bmpHeight, screenW: ${size.x}, screenH: ${size.y}")
        CapaLog.logDebug("CropImage", "cropW: ${crop.width}, cropH: ${crop.height}, cropTop: ${crop.top}, cropLeft: ${crop.left}")
        // The float rectangle is truncated to whole pixels. If the rectangle falls outside the
        // source, createBitmap throws and the caller gets null.
        return try {
            Bitmap.createBitmap(sourceBitmap, crop.left.toInt(), crop.top.toInt(), crop.width.toInt(), crop.height.toInt())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Apply fullscreen status bar style.
     */
    private fun applyFullScreen(
        activity: Activity,
        hasFocus: Boolean,
        showStatusBarIfHasNotch: Boolean = true,
        darkMode: Boolean = false,
        fullScreen: Boolean = true,
        hideStatusBar: Boolean = false,
        fitSystemWindow: Boolean = false
    ) {
        // Nothing happens while the window lacks focus or below Lollipop.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On notched screens StatusBarHelper handles the styling and fitSystemWindow is
            // honoured. If showStatusBarIfHasNotch is false, the local setStatusBarMode returns
            // early on a notch, so nothing is applied.
            if (showStatusBarIfHasNotch && StatusBarHelper.hasNotch(activity)) {
                StatusBarHelper.setStatusBarMode(
                    activity,
                    darkMode,
                    fullScreen,
                    hideStatusBar,
                    fitSystemWindow
                )
            } else {
                setStatusBarMode(
                    activity,
                    darkMode,
                    fullScreen,
                    hideStatusBar
                )
            }
        }
    }

    fun saveCroppedImage(
        context: Context,
        filePath: String,
        bitmap: Bitmap,
        marginTop: Int,
        whichRatio: Int,
        isFullScreen: Boolean,
        orientation: Int,
        isFront: Boolean,
        needCrop: Boolean = true
    ): Boolean {
        // Mode 0 always keeps marginTop. Mode 1 keeps it only in full screen. Any other mode
        // returns false without touching the bitmap.
        return when (whichRatio) {
            0 -> cropAndSave(
                context,
                marginTop,
                bitmap,
                filePath,
                orientation,
                isFront,
                needCrop
            )
            1 -> if (isFullScreen) {
                cropAndSaveAlt(
                    context,
                    marginTop,
                    bitmap,
                    filePath,
                    orientation,
                    isFront,
                    needCrop
                )
            } else {
                // Outside full screen the crop starts from the frame's top edge, with no margin.
                cropAndSaveAlt(context, 0, bitmap, filePath, orientation, isFront, needCrop)
            }
            else -> false
        }
    }

    /**
     * Determines the dimensions and location of the rectangle that should be cropped from the
     * captured photo. The crop height is the crop width multiplied by [ratio].
     */
    fun computeCropRect(screenSizeX: Int, screenSizeY: Int, marginTop: Int, frameWidth: Int, frameHeight: Int, ratio: Float, orientation: Int, isFront: Boolean): CropRect {
        val screenWidth = screenSizeX.toFloat()
        var screenHeight = screenSizeY.toFloat()
        val deviceRatio = screenWidth / screenHeight
        // Screens taller than 9:16 (width/height at most 0.5625) are treated as if they were 9:16.
        // deviceRatio keeps the real value. Example: 1080x2400 gives screenHeight 1080/0.5625 =
        // 1920.
        if (!(deviceRatio > 0.5625f)) {
            screenHeight = screenWidth / 0.5625f
        }

        var cropWidth = frameWidth.toFloat()
        val imageHeight = frameHeight.toFloat()
        val imageRatio = cropWidth / imageHeight
        var cropLeft = 0f
        var cropTop = marginTop.toFloat()

        // Compute the crop rectangle dimensions and coordinates
        if (screenHeight > imageHeight) {
            // Scale the top margin from screen to photo height
            cropTop *= imageHeight / screenHeight
        }

        // Frame relatively wider than the screen: the width is trimmed equally on both sides to
        // the screen's aspect. Example: screen 1080 by 1920 and frame 3000x4000 (imageRatio 0.75)
        // give scaledWidth 1080*3000/(1920*0.75) = 2250 and cropLeft (3000-2250)/2 = 375.
        if (imageRatio >= deviceRatio) {
            val scaledWidth = screenSizeX * frameWidth / (screenHeight * imageRatio)
            cropLeft = (cropWidth - scaledWidth) / 2
            cropWidth = scaledWidth
        } else {
            // Frame relatively narrower: the frame scaled to screen width is actualHeight tall.
            // Half the overflow, converted back to frame pixels, is added to the top. Example:
            // screen 1080 by 1920 and frame 1000x2000 give actualHeight 2160 and add 120*2000/2160
            // ≈ 111.
            val actualHeight = screenWidth * imageHeight / cropWidth
            cropTop += (actualHeight - screenHeight) / 2 * imageHeight / actualHeight
        }

        // Height follows the width by ratio, then is clamped so the rectangle ends at the frame's
        // bottom. Continuing the first example with ratio 4/3 and marginTop 200: height 3000, and
        // 3200 ≤ 4000, so no clamp.
        var cropHeight = ratio * cropWidth
        if (cropHeight + cropTop > imageHeight) {
            cropHeight = imageHeight - cropTop
        }

        // For orientation 3 or the front camera the same offset is measured from the bottom edge.
        // In the first example cropTop becomes 4000-3000-200 = 800.
        if (orientation == 3 || isFront) {
            cropTop = imageHeight - cropHeight - cropTop
        }

        return CropRect(cropLeft, cropTop, cropWidth, cropHeight)
    }

    /**
     * Returns null for a missing or recycled bitmap. Otherwise it returns six XavPalette color
     * strings in a fixed order: vibrant, light vibrant, dark vibrant, muted, light muted, dark
     * muted.
     */
    fun extractPaletteColors(bitmap: Bitmap?): List<String>? {
        if (bitmap == null || bitmap.isRecycled) {
            return null
        }

        val colors = java.util.ArrayList<String>()

        val palette = XavPalette(bitmap)
        colors.add(palette.vibrantColor)
        colors.add(palette.lightVibrantColor)
        colors.add(palette.darkVibrantColor)
        colors.add(palette.mutedColor)
        colors.add(palette.lightMutedColor)
        colors.add(palette.darkMutedColor)

        return colors
    }

    fun mapResolutionLevel(ratio: Int?): Int {
        // Null and any unlisted value fall through to 720, the same as 1.
        return when (ratio) {
            5 -> 1280
            3 -> 960
            1 -> 720
            2 -> 540
            4 -> 405
            else -> 720
        }
    }

    fun getRealScreenHeight(windowManager: WindowManager): Int {
        val display = windowManager.defaultDisplay
        val realSize = Point()
        // getRealSize includes areas taken by system bars, so this can exceed the app window
        // height.
        display.getRealSize(realSize)
        return realSize.y
    }

    fun getStatusBarHeight(res: Resources): Int {
        // getIdentifier returns 0 when the platform has no such dimen, and the method then reports
        // 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        if (id > 0) {
            result = res.getDimensionPixelSize(id)
        }
        return result
    }

    fun hasCamera(context: Context): Boolean {
        return context.applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    /**
     * Always allows the notch path, because it passes showStatusBarIfHasNotch as true.
     */
    fun setFullScreen(
        activity: Activity,
        hasFocus: Boolean,
        darkMode: Boolean = false,
        fullScreen: Boolean = true,
        hideStatusBar: Boolean = false,
        fitSystemWindow: Boolean = false
    ) {
        applyFullScreen(activity, hasFocus, true, darkMode, fullScreen, hideStatusBar, fitSystemWindow)
    }

    fun setStatusBarMode(
        activity: Activity,
        darkMode: Boolean = false,
        fullScreen: Boolean = true,
        hideStatusBar: Boolean = false
    ) {
        // Returns without changes on notched screens, leaving them to StatusBarHelper.
        if (StatusBarHelper.hasNotch(activity)) {
            return
        }

        val window = activity.window
        val decorView = window.decorView

        // The translucent flag must be cleared, and bar backgrounds drawn, for the color
        // assignments below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = if (darkMode) Color.BLACK else Color.WHITE
        window.navigationBarColor = if (darkMode) Color.BLACK else Color.WHITE

        var systemUiVisibility = 0
        // On a white bar, dark status icons are requested from Marshmallow up.
        if (!darkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        decorView.systemUiVisibility = systemUiVisibility

        // Both branches replace the whole visibility value, so the light-status-bar flag set above
        // is dropped. hideStatusBar is read only when fullScreen is false.
        if (fullScreen) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else if (hideStatusBar) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        StatusBarHelper.clearContentPadding(activity)
    }

    fun insertVideoToMediaStore(context: Context, filePath: String) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, filePath)
        // The duration falls back to 0 when metadata cannot be read from the path.
        values.put(MediaStore.Video.VideoColumns.DURATION, SimpleVideoMetadata.fromPath(filePath)?.durationMs ?: 0L)
        try {
            // The scan broadcast runs only if the insert did not throw. Any exception is logged
            // and swallowed, so callers get no failure signal.
            context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$filePath")))
        } catch (e: Exception) {
            CapaLog.logThrowable(e)
        }
    }

    private fun rotateAndSave(orientation: Int, filePath: String, cropBitmap: Bitmap, isFront: Boolean): Boolean {
        // Orientation codes 1–3 map to clockwise quarter turns. Any other value saves without
        // rotation.
        val rotation = when (orientation) {
            1 -> 90
            2 -> 180
            3 -> 270
            else -> 0
        }
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // The mirror is post-applied after rotation, so it flips the already rotated image
        // horizontally.
        if (isFront) {
            matrix.postScale(-1f, 1f)
        }
        // Index 0 of the converted pair is used as latitude and index 1 as longitude.
        val converted = transformCoords(
            GuideConfig.lastTimeLocationLatitude.toDouble(),
            GuideConfig.lastTimeLocationLongitude.toDouble()
        )
        val rotated = Bitmap.createBitmap(cropBitmap, 0, 0, cropBitmap.width, cropBitmap.height, matrix, true)
        // The result is whatever BitmapIo.saveBitmap reports, and saveCroppedImage returns it
        // unchanged.
        return BitmapIo.saveBitmap(
            filePath,
            rotated,
            latitude = converted[0].toFloat(),
            longitude = converted[1].toFloat()
        )
    }
}
