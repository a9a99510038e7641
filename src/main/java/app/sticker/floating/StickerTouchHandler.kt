/*
 * Routes a sticker's touch events by action type to the abstract hooks that subclasses implement,
 * and tracks where the first finger went down from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
 * isTapGesture checks an event against downPoint and downTime, which this class never reassigns
 * itself. isInDeleteArea works out the delete icon's on-screen bounds and tests the finger against
 * them once it has moved far enough. getTransformParams turns a sticker model's mapped point and
 * matrix into normalized translation, scale and rotation, and cacheStickerBitmap writes the
 * sticker bitmap to a PNG file whose name is keyed by the bitmap's hash.
 */
package app.sticker.floating

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import app.cover.CapaStickerModel
import app.statusbar.StatusBarHelper
import tags.sticker.StickerScaleView
import tags.sticker.view.BaseStickerView
import xy.utils.device.BitmapUtils
import xy.utils.device.DisplayUtils
import xy.utils.device.FileUtils
import app.time.StatusBarUtils
import java.io.File
import kotlin.math.abs

abstract class StickerTouchHandler(
    val floatView: BaseStickerView,
) {
    /**
     * 当前删除区域
     */
    protected var mDeleteRectF: RectF = RectF()

    /**
     * 删除图标中心点
     */
    protected var mDeleteIconCenter = PointF()


    var enableActiveMode = true

    protected var downPoint = PointF()


    fun onReset() {}
    val parentWidth: Int
        get() = floatView.floatWidth
    val parentHeight: Int
        get() = floatView.floatHeight


    /**
     * 删除贴纸距离
     */
    private val delDistance = 100

    protected var downTime = System.currentTimeMillis()

    /**
     * A tap means under 150 ms since downTime and under 20 px on each axis from downPoint, so
     * moving 25 px along x is not a tap.
     */
    fun isTapGesture(event: MotionEvent): Boolean = (System.currentTimeMillis() - downTime < 150) && (abs(event.x - downPoint.x) < 20) && (abs(event.y - downPoint.y) < 20)


    /**
     * Stays false until the finger is 100 px or more from startDownPoint on at least one axis; dx
     * 40 with dy 120 passes this check. The rect is built from the delete view's layout bounds,
     * offset by scaleLeft and scaleTop plus the status bar height on notch devices, and extended
     * 30 dp below, then tested against raw screen coordinates.
     */
    fun isInDeleteArea(event: MotionEvent,parentTop:Int): Boolean {
        val delDx = floatView.scaleLeft
        val delDy = floatView.scaleTop+(if (StatusBarHelper.instance.hasNotch(floatView.context)) StatusBarUtils.getStatusBarHeight() else 0)
        if (floatView.mDeleteImgView == null || (abs(event.x - startDownPoint.x) < delDistance && abs(event.y - startDownPoint.y) < delDistance)) {
            // 无删除图标或手指移动距离小于删除距离时，不在删除区域
            return false
        }
        // The icon centre stays in the delete view's parent coordinates, without the offsets that
        // the rect below receives.
        mDeleteIconCenter = PointF(
            (floatView.mDeleteImgView?.left!! + floatView.mDeleteImgView?.right!!) * 0.5f,
            (floatView.mDeleteImgView?.top!! + floatView.mDeleteImgView?.bottom!!) * 0.5f
        )
        mDeleteRectF.bottom =
            delDy + (floatView.mDeleteImgView?.bottom!! + DisplayUtils.dpToPx(30f)).toFloat()
        mDeleteRectF.top =
            delDy + (floatView.mDeleteImgView?.top!! ).toFloat()
        mDeleteRectF.left = delDx + (floatView.mDeleteImgView?.left!!).toFloat()
        mDeleteRectF.right = delDx + (floatView.mDeleteImgView?.right!!).toFloat()
        return mDeleteRectF.contains(event.rawX, event.rawY)
    }

    protected var startDownPoint = PointF(0f, 0f)


    protected abstract fun onActionDown(event: MotionEvent, parentTop: Int)
    protected abstract fun onActionPointerDown(event: MotionEvent, parentTop: Int)

    protected abstract fun onActionMove(event: MotionEvent, parentTop: Int)

    protected abstract fun onActionPointerUp(event: MotionEvent, parentTop: Int)

    protected abstract fun onActionUp(event: MotionEvent, parentTop: Int)


    /**
     * startDownPoint is set only after onActionDown, so that hook still sees the old value (zero
     * after an up or cancel). It is cleared only after onActionUp, so a delete check there still
     * measures from the real down point. Cancel calls no hook.
     */
    fun handleTouchEvent(event: MotionEvent, parentTop: Int, sourceType: Int) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event, parentTop)
                startDownPoint.set(event.x, event.y)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                onActionPointerDown(event, parentTop)
            }

            MotionEvent.ACTION_MOVE -> {
                onActionMove(event, parentTop)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                onActionPointerUp(event, parentTop)
            }

            MotionEvent.ACTION_UP -> {
                onActionUp(event, parentTop)
                startDownPoint.set(0f, 0f)
            }


            MotionEvent.ACTION_CANCEL -> {
                startDownPoint.set(0f, 0f)
            }

        }
    }

    /**
     * Returns [transX, transY, xScale, yScale, rotation]. Translation is the offset of mapped
     * point 8 and 9 from the view centre divided by the view size, with y flipped so that up is
     * positive: x 750 in a 1000 px view gives 0.25. yScale copies xScale.
     */
    protected fun getTransformParams(stickerModel: CapaStickerModel): FloatArray {
        val outWidth = floatView.floatWidth.toFloat()
        val outHeight = floatView.floatHeight.toFloat()
        val outX = stickerModel.mappedPoints()[8]
        val outY = stickerModel.mappedPoints()[9]
        val matrix: FloatArray = FloatArray(9)
        stickerModel.transformMatrix().getValues(matrix)
        val transX = (outX - outWidth / 2) / outWidth
        val transY = (outHeight / 2 - outY) / outHeight
        val rotation = StickerScaleView.MatrixUtils.getRotation(matrix)
        val xScale = CapaStickerModel.normalizeScale(
            StickerScaleView.MatrixUtils.getScale(
                matrix
            )
        )
        val yScale = xScale
        return floatArrayOf(transX, transY, xScale, yScale, rotation)
    }


    /**
     * 缓存贴纸图片
     * @param filePath String?
     * @param capaStickerModel CapaStickerModel
     * @return String?
     */
    protected fun cacheStickerBitmap(
        filePath: String?, capaStickerModel: CapaStickerModel
    ): String? {
        // The output name joins filePath, the bitmap hash and ".png" with no separator. If that
        // file already exists, its name is returned and nothing is rewritten.
        if (filePath.isNullOrEmpty()) return null
        // 将贴纸图片转成bitmap文件，然后传到File中
        val outName = filePath + "" + capaStickerModel.stickerBitmap().hashCode() + ".png"
        if (FileUtils.fileExists(File(outName))) return outName
        val f1 = File(filePath)
        // mkdir creates only the last directory level.
        if (!f1.exists()) f1.mkdir()
        // Returns null when there is no bitmap or the save fails.
        return if (capaStickerModel.stickerBitmap() != null && BitmapUtils.saveBitmap(
                capaStickerModel.stickerBitmap()!!,
                outName, Bitmap.CompressFormat.PNG
            )
        ) outName else null
    }

}
