package app.files

import xy.utils.device.DisplayUtils

/**
 * The screen's two sides as the video pages compare them: a tall video fills the screen, cut at
 * its sides, only while the width ([currentValue]) stays below the height ([threshold]), that is
 * on a portrait screen.
 */
object DiskSpace {

    fun currentValue(): Int = DisplayUtils.getScreenWidth()

    fun threshold(): Int = DisplayUtils.getScreenHeight()
}
