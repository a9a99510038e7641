package com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The cover editor's bottom panel (capa_layout_image_function): the text styles, the image strip
 * and the save button.
 */
class ImageFunctionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
