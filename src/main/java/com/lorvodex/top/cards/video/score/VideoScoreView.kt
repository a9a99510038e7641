/*
 * An empty LinearLayout subclass; @JvmOverloads generates the one-, two- and three-argument
 * constructors that XML inflation needs.
 */
package com.lorvodex.top.cards.video.score

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class VideoScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle
) {
}
