package com.lorvodex.capa.lib.newcapa.videoedit.v2.paster.view

import android.content.Context
import android.util.AttributeSet
import app.capa.textedit.widget.CaptionTextBuilder

/**
 * A caption sticker over the video: typing goes into it only while it is input-able, which saving
 * ends.
 */
class CapaCaptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CaptionTextBuilder(context, attrs, defStyleAttr) {

    var isInputAble = false
        private set

    fun setInputAble(inputAble: Boolean) {
        isInputAble = inputAble
        isFocusableInTouchMode = inputAble
        if (inputAble) requestFocus() else clearFocus()
    }

    fun onSaveClick() = setInputAble(false)
}
