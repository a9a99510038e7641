/*
 * Subclasses EditBarView with no added behavior; @JvmOverloads emits the constructor overloads
 * that layout inflation calls.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.sticker

import android.content.Context
import android.util.AttributeSet
import app.capa.edit.bar.EditBarView
import kotlin.jvm.JvmOverloads

class StickerView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyle:Int = 0) : EditBarView(context, attrs, defStyle)
