/*
 * FrameLayout subclass with no added behaviour; @JvmOverloads supplies the constructors layout
 * inflation looks up.
 */
package com.lorvodex.capa.v2.feature.videoedit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VideoEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
