/*
 * A relative-layout view for the image post screen with no members beyond the standard view
 * constructors.
 */
package com.lorvodex.capa.top.feat.image.post

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class CapaImagePostView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

}
