package com.lorvodex.tags.library.sticker.model

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A sticker laid over a note's image or video: where it sits ([pasterPosition], [pasterScale],
 * [pasterRotation], its stacking [pasterLevel]), what it shows (a bitmap, a drawable or an image
 * file), when it shows in a video ([startTime] to [endTime], in milliseconds) and the view showing it.
 */
abstract class CapaPasterBaseModel {
    var startTime: Long = 0
    var endTime: Long = 0
    var pasterClipFloor: Int = 0
    var pasterLevel: Int = 0
    var pasterImagePath: String = ""
    var pasterScale: Float = 1f
    var pasterPosition: Rect = Rect()
    var pasterImageBitmap: Bitmap? = null
    var pasterViewId: Int = -1
    var stickerType: Int = 0
    var stickerSubType: Int = 0
    var pasterRotation: Float = 0f
    var pasterDrawablePath: String? = null
    var pasterImageDrawable: Drawable? = null

    /** Where a template placed it, as fractions of the canvas (x, y and width); and whether its level stays fixed. */
    var pasterInitialPositionByRatioX: Float = 0f
    var pasterInitialPositionByRatioY: Float = 0f
    var pasterInitialPositionByRatioW: Float = 0f
    var disablePasterLevel: Boolean = false

    /**
     * A copy for a new sticker: it stacks one level above this one and has no view yet.
     */
    abstract fun clone(): CapaPasterBaseModel

    /**
     * A copy that keeps this sticker's view id.
     */
    abstract fun cloneWithId(): CapaPasterBaseModel
}
