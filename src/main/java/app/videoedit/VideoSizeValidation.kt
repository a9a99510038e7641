/*
 * Accepts media whose longer side is 1 to 4096 pixels.
 */
package app.videoedit

import com.lorvodex.library.videoedit.media.XavAVFileInfo

fun isWithinMaxSize(info: XavAVFileInfo): Boolean {
    val max = maxOf(info.width, info.height).toLong()
    return max in 1..4096L
}
