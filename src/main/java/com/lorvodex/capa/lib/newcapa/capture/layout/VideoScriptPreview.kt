package com.lorvodex.capa.lib.newcapa.capture.layout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lorvodex.capa.lib.video.entity.VideoScriptBean
import xy.utils.ext.ViewUtils

/** The chosen script's next slice, over the preview: what to film in the clip that comes next. */
class VideoScriptPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun showPreview(script: VideoScriptBean?, sliceIndex: Int) {
        val slice = script?.fragmentList?.getOrNull(sliceIndex)
        if (script == null || slice == null) {
            clearPreview()
            return
        }
        text = "${script.scriptName} ${sliceIndex + 1}/${script.fragmentList.size}"
        ViewUtils.show(this)
    }

    fun hidePreview() {
        ViewUtils.hide(this)
    }

    fun clearPreview() {
        text = ""
        hidePreview()
    }
}
