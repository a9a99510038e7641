package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.render

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The cover editor's render panel: the rendered cover in a container sized to the image.
 */
class RenderViewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
