package com.lorvodex.xhstheme.arch

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.dialog.LoadingDialog
import com.lorvodex.xhstheme.R

/**
 * A screen under the app's title bar: the activity's title in the middle, a button on the right
 * that closes the screen, and a left (back) button when the screen asks for it.
 */
open class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null

    override fun setContentView(layoutResID: Int) {
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layoutInflater.inflate(R.layout.xhs_theme_title_bar, root, true)
        root.addView(layoutInflater.inflate(layoutResID, root, false),
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        super.setContentView(root)
        findViewById<View>(R.id.xhsThemeTitleRight).setOnClickListener { finish() }
        findViewById<TextView>(R.id.xhsThemeTitle).text = title
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        findViewById<TextView>(R.id.xhsThemeTitle)?.text = title
    }

    /** Hides the title bar, for a screen that lays itself over the one under it. */
    fun initBaseConfig() {
        (findViewById<View>(R.id.xhsThemeTitle)?.parent as? View)?.visibility = View.GONE
    }

    /** Shows or hides the title bar's right button, with this icon. */
    fun setRightButtonIsVisible(visible: Boolean, icon: Int) {
        val button = findViewById<ImageView>(R.id.xhsThemeTitleRight)
        button.setImageResource(icon)
        button.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows or hides the title bar's left button, with this icon; a tap goes to [leftBtnHandle]. */
    fun initLeftBtn(visible: Boolean, icon: Int) {
        val button = findViewById<ImageView>(R.id.xhsThemeTitleLeft)
        button.setImageResource(icon)
        button.visibility = if (visible) View.VISIBLE else View.GONE
        button.setOnClickListener { leftBtnHandle() }
    }

    /** The left button closes the screen. */
    open fun leftBtnHandle() {
        finish()
    }

    fun setTopTitle(title: String) {
        this.title = title
    }

    /** Shows the loading dialog over the screen. */
    fun showDialog() {
        if (isFinishing) return
        val dialog = loadingDialog ?: LoadingDialog.create(this).also { loadingDialog = it }
        dialog.showSafely()
    }

    fun dismissDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }
}
