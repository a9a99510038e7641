/*
 * An empty FrameLayout for the detail header. The JvmOverloads constructor lets both XML inflation
 * and code create it.
 */
package com.lorvodex.top.knowledge.detail.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {

}
