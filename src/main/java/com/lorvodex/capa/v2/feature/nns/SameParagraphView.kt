package com.lorvodex.capa.v2.feature.nns

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R

/**
 * The same-paragraph page: the list of notes and the layout the no-network page is shown in.
 */
class SameParagraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val list: RecyclerView
        get() = findViewById(R.id.list)

    val noNetLayout: FrameLayout
        get() = findViewById(R.id.noNetLayout)
}
