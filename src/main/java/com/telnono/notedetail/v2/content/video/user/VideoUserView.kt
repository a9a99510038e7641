/*
 * An empty RelativeLayout subclass whose overloaded constructors let both XML inflation and code
 * create it.
 */
package com.telnono.notedetail.v2.content.video.user

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class VideoUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {

}
