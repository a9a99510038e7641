package com.lorvodex.capa.lib.newcapa.capture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lorvodex.capa.lib.video.entity.VideoScriptBean
import xy.utils.ext.ViewUtils

/**
 * The script list's panel: using a script or closing the list is reported to the capture controls. The list
 * itself (ScriptListFloatView) is not in the build, so the panel holds no scripts yet.
 */
class SelectScriptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var onUse: ((View, VideoScriptBean) -> Unit)? = null
    private var onClose: ((View, VideoScriptBean?, Boolean) -> Unit)? = null

    fun setOnUseScriptBtnClick(listener: (View, VideoScriptBean) -> Unit) {
        onUse = listener
    }

    fun setOnCloseSelectScriptView(listener: (View, VideoScriptBean?, Boolean) -> Unit) {
        onClose = listener
    }

    fun dismissList() {
        if (visibility == View.VISIBLE) {
            ViewUtils.hide(this)
            onClose?.invoke(this, null, false)
        }
    }
}
