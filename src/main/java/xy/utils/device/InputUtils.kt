package xy.utils.device

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view or an activity's focused view.
 */
object InputUtils {

    private fun manager(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        manager(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        manager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftInput(view: View?) = showKeyboard(view)

    @JvmStatic
    fun hideSoftInput(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun showInput(activity: Activity) = showKeyboard(activity.currentFocus ?: activity.window.decorView)

    @JvmStatic
    fun hideInput(activity: Activity) = hideKeyboard(activity.currentFocus ?: activity.window.decorView)
}
