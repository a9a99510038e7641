/*
 * Wraps the speed-editing view. It exposes throttled done and cancel click streams, and turns
 * seek-bar section changes into speed values through a fixed index-to-speed table. From
 * updateSpeed, it positions the seek bar and refreshes its section labels. The shared
 * sectionTextArray is rebuilt in place on each updateSpeed call that has a non-zero duration.
 */
package capa.videoedit.crop.speed

import android.util.SparseArray
import android.widget.ImageButton
import app.capa.videoedit.property.TimeFormatter
import app.capa.videoedit.property.model.SectionText
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.speed.AdjustSpeedLayout
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedView
import xy.utils.ext.throttleClicks

class ChangeSpeedControllerBase(view: ChangeSpeedView) : ViewWrapper<ChangeSpeedView>(view) {


    /**
     * Reused across updateSpeed calls: keys 0 to 4 are overwritten each time, then the array is
     * handed to the seek bar.
     */
    private val sectionTextArray = SparseArray<SectionText>()

    val applySpeedChanged = view.findViewById<ImageButton>(R.id.doneSpeedBtn).throttleClicks()
    val cancelSpeedChanged = view.findViewById<ImageButton>(R.id.cancelSpeedBtn).throttleClicks()

    fun setSpeedChangeListener(callback: (Float) -> Unit) {
        view.findViewById<com.lorvodex.capa.lib.newcapa.videoedit.speed.CapaMagicSeekBar>(R.id.adjustSpeedSeekBar).setOnSectionChangeListener({
            // Section indexes missing from the table fall back to normal speed 1f.
            val speed = speedValueMap[it] ?: 1f;
            callback(speed)
        }, {})
    }

    fun updateSpeed(speed: Float, videoDuration: Long = 0) {
        // Find the section whose speed matches the given one when both are rounded to two decimals
        var index = 1
        // Keys come from the local table but values from AdjustSpeedLayout's table; with no match,
        // index stays 1, the normal section.
        speedValueMap.keys.forEach {
            val v1 = String.format("%.2f", AdjustSpeedLayout.speedValueMap[it])
            val v2 = String.format("%.2f", speed)
            if (v1 == v2) {
                index = it
            }
        }
        // A zero duration returns before the bar is touched, so only the index search runs.
        if (videoDuration == 0L) {
            return
        }
        // Example: 3 seconds of video at 2f gives 6, which flags sections 1 through 4.
        val timestamp = TimeFormatter.toSeconds(videoDuration) * speed
        sectionTextArray.put(0, SectionText("0.5倍"))
        sectionTextArray.put(1, SectionText("正常", index >= 1 || timestamp >= 0.5f))
        sectionTextArray.put(2, SectionText("1.5倍", index >= 2 || timestamp >= 1.5f))
        sectionTextArray.put(3, SectionText("2倍", index >= 3 || timestamp >= 2f))
        sectionTextArray.put(4, SectionText("4倍", index >= 4 || timestamp >= 4))

        // Maps the section index onto 0 to 100; with five entries in AdjustSpeedLayout's table,
        // index 3 gives 3*100/4 = 75.
        view.findViewById<com.lorvodex.capa.lib.newcapa.videoedit.speed.CapaMagicSeekBar>(R.id.adjustSpeedSeekBar).setCurrentProgress(index * 100 / (AdjustSpeedLayout.speedValueMap.size - 1))
        view.findViewById<com.lorvodex.capa.lib.newcapa.videoedit.speed.CapaMagicSeekBar>(R.id.adjustSpeedSeekBar).setCustomSectionTextArray(sectionTextArray)
    }


    companion object {

        private val speedValueMap = hashMapOf(
            0 to 0.5f,
            1 to 1f,
            2 to 1.5f,
            3 to 2f,
            4 to 4f
        )
    }
}
