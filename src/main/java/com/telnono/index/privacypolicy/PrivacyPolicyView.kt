/*
 * Declares a LinearLayout subclass with no members; @JvmOverloads generates the constructor
 * overloads that XML inflation and code calls use.
 */
package com.telnono.index.privacypolicy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PrivacyPolicyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
}
