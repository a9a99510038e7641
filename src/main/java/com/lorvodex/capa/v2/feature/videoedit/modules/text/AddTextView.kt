/*
 * Subclasses AddTextLayout with no added behavior; @JvmOverloads emits the constructor overloads
 * that layout inflation calls.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.text

import android.content.Context
import android.util.AttributeSet
import addtext.view.AddTextLayout
import kotlin.jvm.JvmOverloads

class AddTextView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyle:Int = 0) : AddTextLayout(context, attrs, defStyle)
