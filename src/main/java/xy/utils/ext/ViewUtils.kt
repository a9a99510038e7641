/*
 * Sets a view's visibility from a flag or condition, can run a binding block only when the view
 * ends up shown, and detaches a view from its parent. Every method of the object takes a nullable
 * view and leaves a null one alone through safe calls. Many members are aliases that forward to
 * show, hide, setVisible or showIf. The View extensions after the object forward into it, so
 * Kotlin and Java callers take the same path.
 */
package xy.utils.ext

import android.view.View
import android.view.ViewGroup

/**
 * Shows, hides and detaches views; a null view is left alone.
 */
object ViewUtils {

    /** Whether the device is online; offline, a toast says so. */
    @JvmStatic
    fun checkNetwork(view: View?): Boolean {
        if (xy.utils.device.NetworkUtils2.isConnected()) return true
        // Offline, it shows a centred toast from a string resource and then reports false.
        ui.toast.ToastUtils.showNormalCenterRes(com.lorvodex.widgets.R.string.widgets_no_network)
        return false
    }

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space;
        // invisible() below keeps that space.
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun hideView(view: View?) = hide(view)

    /** Stops the view's running animation and hides it. */
    @JvmStatic
    fun hideAnimation(view: View?) {
        view?.clearAnimation()
        hide(view)
    }

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = if (visible) show(view) else hide(view)

    @JvmStatic
    fun hideIf(view: View?, condition: Boolean) = setVisible(view, !condition)

    /**
     * Shows [view] and runs [block] on it when [condition] holds, else hides it.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : View> showIf(view: T?, condition: Boolean, block: T.() -> Unit = {}) {
        // Visibility is set before the block runs, so the block sees a view that is already shown.
        // When the condition is false the block is skipped, and a null view skips both steps.
        setVisible(view, condition)
        if (condition) view?.block()
    }

    @JvmStatic
    fun <T : View> setVisibleIf(view: T?, condition: Boolean, block: T.() -> Unit) = showIf(view, condition, block)

    @JvmStatic
    fun <T : View> updateIf(view: T?, condition: Boolean, block: T.() -> Unit) = showIf(view, condition, block)

    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    @JvmStatic
    fun removeView(view: View?) = removeFromParent(view)
}

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.gone() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.show(this)

fun View.invisible() = ViewUtils.invisible(this)

fun <T : View> T.showIf(condition: Boolean, block: T.() -> Unit = {}) = ViewUtils.showIf(this, condition, block)

fun <T : View> T.setVisible(visible: Boolean, block: T.() -> Unit = {}) = ViewUtils.showIf(this, visible, block)

fun View.isVisible(): Boolean = ViewUtils.isVisible(this)

/**
 * The JvmName accessors keep the property getter off the name isVisible, which the isVisible()
 * extension above already takes with the same JVM signature.
 */
var View.isVisible: Boolean
    @JvmName("getVisibleState") get() = ViewUtils.isVisible(this)
    @JvmName("setVisibleState") set(value) = ViewUtils.setVisible(this, value)
