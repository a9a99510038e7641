/*
 * Declares a FrameLayout subclass with no added behavior.
 */
package com.lorvodex.login

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class LoginView @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {

}
