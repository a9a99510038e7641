package com.lorvodex.capa.top.feat.template

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lorvodex.capa.lib.R

/**
 * The video template page (capa_video_template_layout): the templates' example videos side by
 * side in a pager, and the button that takes the one in front.
 */
class CapaVideoTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val pager: ViewPager
        get() = findViewById(R.id.videoTemplatePager)

    val useButton: TextView
        get() = findViewById(R.id.useTemplateBtn)
}
