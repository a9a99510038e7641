package com.lorvodex.capa.v2.feature.videotemplate.crop

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads

/**
 * 模板裁剪页View
 */
class CropEditView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
