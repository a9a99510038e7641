package com.lorvodex.capa.v2.feature.videoedit.modules.timecrop

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorvodex.capa.lib.R

/** The time-crop screen's view; the time line goes into its container. */
class CropVideoTimeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun getTimeLineContainer(): ViewGroup = findViewById(R.id.timeLineContainer)
}
