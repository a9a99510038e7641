package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The cover editor's crop panel: shows the picked image cropped to the panel's frame.
 */
class ImageCropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle)
