/*
 * Empty ConstraintLayout subclass; @JvmOverloads generates the one-, two- and three-argument
 * constructors used by XML inflation and code.
 */
package com.lorvodex.capa.top.feat.image.preview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class CapaImagePostPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {}
