package com.lorvodex.capa.lib.newcapa.edit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.camera.result.Frame

/**
 * Shows the editor's rendered frames, the newest one at a time.
 */
class GLTextureViewRenderer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    fun updateFrame(frame: Frame) {
        setImageBitmap(frame.bitmap)
    }
}
