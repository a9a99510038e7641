package app.sticker

import android.graphics.Rect

/**
 * A sticker placed on the video: when it shows and for how long, its composed matrix and bitmap,
 * its id and level, and its paster scale and position.
 */
interface StickerModel2 {
    var startTime: Long
    var showDuration: Long
    var composeMatrix: FloatArray
    var composeBitmapFile: String
    var id: Int
    var level: Int
    var pasterScale: Float
    var pasterPosition: Rect
}
