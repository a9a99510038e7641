package com.lorvodex.capa.v2.feature.videoedit.modules.timecrop

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.RangeSlider

/**
 * The time line's range bar: the clip's whole source, with the part to keep (ms) between its two
 * thumbs.
 */
class CropVideoLayout(context: Context, attrs: AttributeSet?) : RangeSlider(context, attrs) {

    val startMs: Long get() = values[0].toLong()
    val endMs: Long get() = values[1].toLong()

    fun bind(sourceStartMs: Long, sourceEndMs: Long, startMs: Long, endMs: Long) {
        valueFrom = sourceStartMs.toFloat()
        // A source of no length still gets a bar to show.
        valueTo = maxOf(sourceEndMs, sourceStartMs + 1).toFloat()
        values = listOf(startMs.toFloat().coerceIn(valueFrom, valueTo), endMs.toFloat().coerceIn(valueFrom, valueTo))
    }
}
