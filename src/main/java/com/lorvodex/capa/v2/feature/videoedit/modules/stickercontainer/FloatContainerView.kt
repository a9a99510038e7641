/*
 * Subclasses FrameLayout with no added behavior; @JvmOverloads emits the constructor overloads
 * that layout inflation calls.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads

class FloatContainerView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyle:Int = 0) : FrameLayout(context, attrs, defStyle)
