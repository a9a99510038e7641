/*
 * A frame layout that only takes the usual inflation constructors; its content and behaviour come
 * from elsewhere.
 */
package com.lorvodex.capa.v2.feature.videocover.edit.module.guide

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class EditGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
