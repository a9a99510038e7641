package com.lorvodex.capa.lib.newcapa.capture.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Over the preview when the camera, microphone or storage is refused: says which. */
class PermissionDeniedLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setTipMessage(message: String) {
        text = message
    }
}
