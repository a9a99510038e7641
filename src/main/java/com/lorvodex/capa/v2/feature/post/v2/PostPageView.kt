package com.lorvodex.capa.v2.feature.post.v2

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The post page's root (capa_activity_post_v2): the cover, the title and content editors, the
 * save-to-album switch and the post button sit in it.
 */
class PostPageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle)
