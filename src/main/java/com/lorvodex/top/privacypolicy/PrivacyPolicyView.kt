/*
 * Custom LinearLayout with no added behaviour; the @JvmOverloads constructor lets XML layouts
 * inflate it.
 */
package com.lorvodex.top.privacypolicy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PrivacyPolicyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

}
