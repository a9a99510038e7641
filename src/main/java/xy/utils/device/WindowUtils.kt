/*
 * Colours the status bar on API 23 and up and switches it to the light style with dark icons;
 * older versions are left unchanged.
 */
package xy.utils.device

import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt

object WindowUtils {

    fun setWhiteStatusBar(
        window: Window
    ) = setStatusBarColor(window, window.context.getColorCompat(android.R.color.white))

    fun setStatusBarColor(
        window: Window,
        @ColorInt color: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = color
            // This assignment replaces every other system UI visibility flag already set on the
            // decor view.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
    }

}

private fun android.content.Context.getColorCompat(@androidx.annotation.ColorRes id: Int): Int =
    androidx.core.content.ContextCompat.getColor(this, id)
