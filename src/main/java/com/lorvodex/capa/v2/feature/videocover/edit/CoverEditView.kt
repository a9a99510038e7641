/*
 * A frame layout with the standard inflation constructors, adding no state or behaviour of its
 * own.
 */
package com.lorvodex.capa.v2.feature.videocover.edit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CoverEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
