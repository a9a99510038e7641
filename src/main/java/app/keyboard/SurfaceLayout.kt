/*
 * Sizes a SurfaceView to cover the screen at a 9:16 reference ratio and adds or clears system UI
 * visibility flags on a window. fitSurfaceView reads the screen width and real height, hands them
 * to calculateSurfaceSize, and applies the returned width and height as LinearLayout params.
 * calculateSurfaceSize fills a four-slot array of X, Y, width and height indexed by the location
 * constants. The flag helpers go from activity to window to decor view, doing nothing when any
 * step is null, and write only when the flags would change.
 */
package app.keyboard

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.SurfaceView
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import xy.utils.device.DisplayUtils

object SurfaceLayout {
    /**
     * Reference 9:16 width-to-height ratio; fitSurfaceView passes it as the video size and
     * calculateSurfaceSize compares against it.
     */
    private var DEFAULT_SURFACE_SCALE_WIDTH = 9F
    private var DEFAULT_SURFACE_SCALE_HEIGHT = 16F
    /**
     * Slots of the four-element array returned by calculateSurfaceSize; the public getters below
     * expose them for reading that array.
     */
    private const val SURFACE_LOCATION_X_INDEX = 0
    private const val SURFACE_LOCATION_Y_INDEX = 1
    private const val SURFACE_LOCATION_WIDTH_INDEX = 2
    private const val SURFACE_LOCATION_HEIGHT_INDEX = 3
    val defaultSurfaceScaleWidth: Float
        get() = DEFAULT_SURFACE_SCALE_WIDTH

    val defaultSurfaceScaleHeight: Float
        get() = DEFAULT_SURFACE_SCALE_HEIGHT

    val surfaceLocationXIndex: Int
        get() = SURFACE_LOCATION_X_INDEX

    val surfaceLocationYIndex: Int
        get() = SURFACE_LOCATION_Y_INDEX

    val surfaceLocationWidthIndex: Int
        get() = SURFACE_LOCATION_WIDTH_INDEX

    val surfaceLocationHeightIndex: Int
        get() = SURFACE_LOCATION_HEIGHT_INDEX


    fun fitSurfaceView(sv: SurfaceView?) {
        if (sv == null) {
            return
        }
        val width = DisplayUtils.getScreenWidth()
        // Real metrics include system bar areas, so the surface is sized to the full physical
        // screen height.
        val height = getScreenHeight(sv.context)

        // With 9 and 16 as the video size the ratio test below is always false, so the result
        // covers the screen at 9:16; on 1080x1920 it is exactly 1080x1920.
        val metrics = calculateSurfaceSize(sv.context, width, height,
                DEFAULT_SURFACE_SCALE_WIDTH.toInt(),
                DEFAULT_SURFACE_SCALE_HEIGHT.toInt())

        // Only width and height are applied; the X offset from the array is not used.
        sv.layoutParams = LinearLayout.LayoutParams(metrics[SURFACE_LOCATION_WIDTH_INDEX].toInt(),
                metrics[SURFACE_LOCATION_HEIGHT_INDEX].toInt())
    }

    /**
     * Add ui visibility flags to FullScreen
     */
    fun addActivityUiFlags(activity: Activity?, flags: Int) {
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                addSystemUiFlags(window, flags)
            }
        }
    }

    /**
     * Add ui visibility flags to FullScreen
     */
    fun addSystemUiFlags(window: Window?, flags: Int) {

        if (window != null) {
            val decorView = window.decorView
            if (decorView != null) {
                val oldFlags = decorView.systemUiVisibility
                // Skips the write when every requested bit is already set; otherwise ORs them in,
                // keeping existing flags.
                if (oldFlags and flags == flags) {
                    return //如果原值已经符合要求则直接返回
                }
                decorView.systemUiVisibility = flags or oldFlags
            }
        }
    }

    /**
     * Calculate surface size for full screen mode and correctly presenting
     */
    fun calculateSurfaceSize(context: Context?,
                             maxWidth: Int,
                             maxHeight: Int,
                             videoWidth: Int,
                             videoHeight: Int): FloatArray {
        val mSurFaceMetrics = FloatArray(4)
        mSurFaceMetrics[SURFACE_LOCATION_X_INDEX] = 0f
        mSurFaceMetrics[SURFACE_LOCATION_Y_INDEX] = 0f
        mSurFaceMetrics[SURFACE_LOCATION_WIDTH_INDEX] = videoWidth.toFloat()
        mSurFaceMetrics[SURFACE_LOCATION_HEIGHT_INDEX] = videoHeight.toFloat()
        // Without a context the video size itself is returned at origin 0,0, unscaled.
        if (context == null) {
            return mSurFaceMetrics
        }


        // Cross-multiplied ratio test, true when the video is wider than 9:16; e.g. 1920x1080 into
        // 1080x1920 gives width 1080 and height 607.5.
        if (videoWidth * DEFAULT_SURFACE_SCALE_HEIGHT > videoHeight * DEFAULT_SURFACE_SCALE_WIDTH) {
            mSurFaceMetrics[SURFACE_LOCATION_WIDTH_INDEX] = maxWidth.toFloat()
            mSurFaceMetrics[SURFACE_LOCATION_HEIGHT_INDEX] = 1f * videoHeight.toFloat() * maxWidth.toFloat() / videoWidth.toFloat()
        } else {
            mSurFaceMetrics[SURFACE_LOCATION_HEIGHT_INDEX] = maxHeight.toFloat()
            // Width follows the 9:16 reference ratio rather than the video size; on 1080x2340 it
            // is 1316.25, so X becomes -118.125 and the overflow is split evenly off both sides.
            mSurFaceMetrics[SURFACE_LOCATION_WIDTH_INDEX] = 1f * DEFAULT_SURFACE_SCALE_WIDTH * maxHeight.toFloat() / DEFAULT_SURFACE_SCALE_HEIGHT
            mSurFaceMetrics[SURFACE_LOCATION_X_INDEX] = (maxWidth.toFloat() - mSurFaceMetrics[SURFACE_LOCATION_WIDTH_INDEX]) / 2
            // A positive X means the screen is wider than 9:16; e.g. with a 9x16 video, 1200x1920
            // gives X 60, so width becomes 1200 and height about 2133, overflowing vertically
            // instead of leaving side bars.
            if (mSurFaceMetrics[SURFACE_LOCATION_X_INDEX] > 0) {
                //如果不置为零就无法填满
                mSurFaceMetrics[SURFACE_LOCATION_X_INDEX] = 0f
                mSurFaceMetrics[SURFACE_LOCATION_WIDTH_INDEX] = maxWidth.toFloat()
                mSurFaceMetrics[SURFACE_LOCATION_HEIGHT_INDEX] = 1f * videoHeight.toFloat() * maxWidth.toFloat() / videoWidth.toFloat()
            }
        }
        return mSurFaceMetrics
    }

    /**
     * Remove ui visibility flags to FullScreen
     */
    fun removeActivityUiFlags(activity: Activity?, flags: Int) {
        if (activity != null) {
            val window = activity.window
            if (window != null) {
                removeSystemUiFlags(window, flags)
            }
        }
    }

    /**
     * Remove ui visibility flags to FullScreen
     */
    fun removeSystemUiFlags(window: Window?, flags: Int) {
        if (window != null) {
            val decorView = window.decorView
            if (decorView != null) {
                val oldFlags = decorView.systemUiVisibility
                // Skips the write when none of the requested bits is set; otherwise clears just
                // those bits.
                if (oldFlags and flags == 0) {
                    return //如果原值已经符合要求则直接返回
                }
                decorView.systemUiVisibility = flags.inv() and oldFlags
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun getScreenHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val metrics = DisplayMetrics()
        var height = 0
        try {
            // Any failure here, including the cast, falls back to DisplayUtils.getScreenHeight().
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getRealMetrics(metrics)
            height = metrics.heightPixels
        } catch (e: Exception) {
            height = DisplayUtils.getScreenHeight()
        }

        return height
    }

}
