package com.lorvodex.xhstheme.base

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import com.lorvodex.top.R
import com.lorvodex.xhstheme.view.XYToolBar

/**
 * A screen with the app's top bar: the [XYToolBar] its layout holds as xhs_theme_actionBar, a back
 * button on the left and an optional text button on the right.
 */
open class ThemeActivity : HostActivity() {

    /** Its screens set their own layout; there is no controller tree. */
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? = null

    /** Null when the layout has no top bar. */
    fun getTopActionBar(): XYToolBar? = findViewById(R.id.xhs_theme_actionBar)

    fun initLeftButton(visible: Boolean) {
        getTopActionBar()?.apply {
            setupClickListeners({ onLeftButtonClick() }, { onRightButtonClick() })
            setLeftIcon(visible, R.drawable.back_center_ic)
        }
    }

    fun initRightButton(visible: Boolean, text: String, colorRes: Int) {
        getTopActionBar()?.addRightColoredTextButton(visible, text, colorRes) { onRightButtonClick() }
    }

    protected open fun onLeftButtonClick() {
        finish()
    }

    protected open fun onRightButtonClick() {
    }

    fun showProgress() = showProgressDialog()

    fun hideProgress() = hideProgressDialog()
}
