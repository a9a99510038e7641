/*
 * On each crop rectangle change, the listener passes the rectangle to the gesture image view, lays
 * the background over exactly that area, and moves the tip text down to the rectangle's top plus
 * the status bar height.
 */
package com.lorvodex.redalbum.crop.ucrop.widegt

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.album.crop.callback.CropRectListener
import xy.utils.device.DisplayUtils

class UCropView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Keeps the image background and the tip text aligned with the current crop rectangle.
    private inner class CropRectUpdater : CropRectListener {

        override fun onCropRectChanged(cropRect: RectF?) {
            // A null rectangle leaves all three views where they were.
            cropRect ?: return
            val gestureCropImageView = gestureCropImageView
            gestureCropImageView.setCropRect(cropRect)
            val imageBgView = imageBgView
            imageBgView.updateLayoutParams {
                // Right and bottom margins are distances from the far edges, truncated to whole
                // pixels: with a screen width of 1080 and a right edge of 980.5, the right margin
                // is 99.
                setMargins(cropRect.left.toInt(), cropRect.top.toInt(), (DisplayUtils.getScreenWidth() - cropRect.right).toInt(),
                        (overlayView.height - cropRect.bottom).toInt())
            }
            val cropTipView = cropTipTv
            cropTipView.updateLayoutParams {
                setMargins(0, cropRect.top.toInt() + statusBarHeight, 0, 0)
            }
        }
    }

}
