package com.lorvodex.capa.lib.newcapa.capture.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import xy.utils.ext.ViewUtils

/** The template strip over the take button; tapping it takes as the button does (shown in video modes). */
class VideoTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setOnTakeListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun setCurrentCameraMode(cameraMode: Int) {
        ViewUtils.setVisible(this, cameraMode == 0)
    }
}
