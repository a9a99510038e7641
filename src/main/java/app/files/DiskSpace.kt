package app.files

import xy.utils.device.DisplayUtils

/**
 * The screen's two sides as the video pages compare them: a tall video fills the screen, cut at
 * its sides, only while the width ([currentValue]) stays below the height ([threshold]), that is
 * on a portrait screen.
 */
object DiskSpace {

    // The sides of the screen a video card plays on, once it told them; else the display's.
    private var width = 0
    private var height = 0

    fun setScreenSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun currentValue(): Int = if (width > 0) width else DisplayUtils.getScreenWidth()

    fun threshold(): Int = if (height > 0) height else DisplayUtils.getScreenHeight()
}
