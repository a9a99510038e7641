package com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.imagelist

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The cover editor's strip of the note's images; a tap picks the image the cover is made from.
 */
class ImageListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)
