/*
 * ConstraintLayout subclass adding no behaviour; its JvmOverloads constructor supports creation
 * from code and XML inflation.
 */
package com.lorvodex.capa.v2.components.music.linker.bgm

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class BgmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
}
