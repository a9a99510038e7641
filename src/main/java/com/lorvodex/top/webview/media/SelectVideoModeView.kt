/*
 * A LinearLayout with no added behavior; @JvmOverloads emits the one-, two- and three-argument
 * constructors.
 */
package com.lorvodex.top.webview.media

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SelectVideoModeView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
