package app.base

import android.content.Context
import app.time.StatusBarUtils
import android.content.res.Resources
import app.base.util.ImageSaver
import app.lifecycle.AlbumHostActivity
import com.lorvodex.top.R
import com.lorvodex.xhstheme.view.XYToolBar

/**
 * Base activity that keeps the font scale of its resources at 1, whatever the system setting is.
 */
open class FontScaleActivity : AlbumHostActivity() {

    /**
     * The base context is wrapped before the framework attaches it, so the activity resolves
     * resources through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ImageSaver.wrapContext(newBase))
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Font size is locked at scale 1 so layouts keep their designed sizes; the update runs
        // only when the scale differs, so later calls return the resources unchanged.
        if (resources.getConfiguration().fontScale != 1f) {
            val configuration = resources.getConfiguration()
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.getDisplayMetrics())
        }
        return resources
    }

    // The top bar (xhs_theme_actionBar) of a layout that has one.
    private fun toolbar(): XYToolBar? = findViewById(R.id.xhs_theme_actionBar)

    /** The top bar's left button calls onNavigateBack, its right button onRightButtonClicked. */
    fun resetToolbar() {
        toolbar()?.setupClickListeners({ onNavigateBack() }, { onRightButtonClicked() })
    }

    fun setToolbarTitle(title: String) {
        toolbar()?.setTitle(title)
    }

    fun setLeftButton(visible: Boolean, icon: Int) {
        toolbar()?.setLeftIcon(visible, icon)
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        // A title set before the screen has its views waits for them (looking would make them).
        if (window.peekDecorView() != null) {
            toolbar()?.setTitle(title)
        }
    }

    /** Mode 1: dark status bar icons (for a light screen); any other mode: light icons. */
    fun setStatusBarMode(mode: Int) {
        StatusBarUtils.setStatusBarMode(this, mode == 1)
    }

    open fun onNavigateBack() {
        onBackPressed()
    }

    /** A screen with no right button action does nothing. */
    open fun onRightButtonClicked() {
    }
}
