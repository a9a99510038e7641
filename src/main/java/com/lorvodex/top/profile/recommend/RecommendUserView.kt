/*
 * Custom RelativeLayout with no added behaviour; @JvmOverloads provides the constructors that XML
 * inflation needs.
 */
package com.lorvodex.top.profile.recommend

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class RecommendUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

}
