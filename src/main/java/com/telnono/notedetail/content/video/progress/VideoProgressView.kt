/*
 * Empty ConstraintLayout subclass; its JvmOverloads constructor lets it be created from code or
 * inflated from XML.
 */
package com.telnono.notedetail.content.video.progress

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class VideoProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
}
