/*
 * A ConstraintLayout that adds only the three standard view constructors, each chaining on until
 * the three-argument super constructor runs.
 */
package com.lorvodex.top.cards.video.progress

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class VideoProgressView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
