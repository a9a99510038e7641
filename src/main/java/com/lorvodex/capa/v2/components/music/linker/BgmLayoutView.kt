/*
 * Layout view adding nothing to RedConstraintLayout; its JvmOverloads constructor supports
 * creation from code and XML inflation.
 */
package com.lorvodex.capa.v2.components.music.linker

import android.content.Context
import android.util.AttributeSet

import com.lorvodex.capa.v2.view.RedConstraintLayout

class BgmLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RedConstraintLayout(context, attrs, defStyle) {
}
