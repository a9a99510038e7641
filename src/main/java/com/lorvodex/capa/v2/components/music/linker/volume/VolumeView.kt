/*
 * FrameLayout subclass adding no behaviour; its JvmOverloads constructor supports creation from
 * code and XML inflation.
 */
package com.lorvodex.capa.v2.components.music.linker.volume

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
}
