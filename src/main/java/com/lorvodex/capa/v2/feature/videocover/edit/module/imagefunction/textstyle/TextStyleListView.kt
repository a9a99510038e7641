/*
 * A LinearLayout with no added behaviour; @JvmOverloads emits the constructors Java callers and
 * XML inflation need.
 */
package com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.textstyle

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TextStyleListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
