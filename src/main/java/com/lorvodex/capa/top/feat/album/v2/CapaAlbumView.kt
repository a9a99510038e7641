package com.lorvodex.capa.top.feat.album.v2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lorvodex.capa.lib.R
import com.lorvodex.top.ui.widgets.SaveProgressView

/**
 * The album page: the media grid fills it, the selection bar lies at its bottom.
 */
class CapaAlbumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun progressView(): SaveProgressView? = findViewById(R.id.createAudioProgress)

    fun addContentView(view: View) {
        findViewById<FrameLayout>(R.id.albumContentContainer).addView(view)
    }

    fun addEntranceView(view: View) {
        findViewById<FrameLayout>(R.id.albumEntranceContainer).addView(view)
    }
}
