package com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The crop time line's view: the range bar and the next button. */
class CropTimeLineView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
