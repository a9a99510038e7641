/*
 * Empty RelativeLayout subclass; @JvmOverloads provides the constructor forms needed for XML
 * inflation and code.
 */
package com.lorvodex.capa.top.feat.template.resource

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class TemplateProgressingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {}
