/*
 * A LinearLayout that copies its own pressed state onto one other view by repainting that view's
 * background, skin gray level 7 while pressed and skin white when released. Until
 * setDispatchPressStateTargetView is called, press changes only reach the children as usual.
 */
package com.lorvodex.top.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lorvodex.top.R
import skin.utils.SkinResourceUtils

class HandlePressStateCommentLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    private var targetView: View? = null

    fun setDispatchPressStateTargetView(targetView: View) {
        this.targetView = targetView
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        targetView?.setBackgroundColor(SkinResourceUtils.getSkinColor(if (pressed) R.color.xhsTheme_colorGrayLevel7 else R.color.xhsTheme_colorWhite))
    }
}
