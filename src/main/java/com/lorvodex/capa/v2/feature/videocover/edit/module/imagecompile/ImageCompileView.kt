package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The cover editor's image panel: the render, crop and float panels stacked in their containers.
 */
class ImageCompileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
