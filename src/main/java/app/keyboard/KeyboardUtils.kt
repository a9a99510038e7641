/*
 * Keeps the soft-keyboard height in memory and in a private SharedPreferences file, and wraps
 * InputMethodManager calls to show, hide, toggle or query the keyboard. The height getters read
 * the in-memory field first, then the stored value, and only then fall back to 275 dp in pixels.
 * The setters write to preferences only when the value differs from the field, then update the
 * field. The stored max height never shrinks, because each height update stores the larger of the
 * old max and the new height. Several wrappers catch every exception, so a wrong context type or a
 * missing service leaves the keyboard unchanged.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.IBinder
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import kotlin.math.max

object KeyboardUtils {
    private const val FILE_NAME = "keyboard.info"
    private const val KEY_KEYBOARD_HEIGHT = "sp.key.keyboard.height"
    private const val KEY_KEYBOARD_MAX_HEIGHT = "sp.key.keyboard.maxheight"
    private const val KEY_KEYBOARD_ACTUAL_HEIGHT = "sp.key.keyboard.actualheight"

    const val MIN_KEYBOARD_HEIGHT: Int = 240
    const val MIN_KEYBOARD_HEIGHT_SMALLSCREEN: Int = 100
    const val DEFAULT_KEYBOARD_HEIGHT: Int = 275

    /**
     * Process-wide caches, where 0 means not loaded yet; a stored 0 is also treated as not loaded.
     */
    private var keyboardHeight: Int = 0
    private var actualKeyboardHeight: Int = 0

    @JvmStatic
    fun getActualKeyboardHeight(context: Context): Int {
        if (actualKeyboardHeight == 0) {
            actualKeyboardHeight =
                context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                    .getInt(KEY_KEYBOARD_ACTUAL_HEIGHT, 0)
        }
        if (actualKeyboardHeight == 0) {
            // The fallback is cached in the field but never written to preferences.
            actualKeyboardHeight = getDefaultKeyboardHeight(context)
        }

        return actualKeyboardHeight
    }

    @JvmStatic
    fun getDefaultKeyboardHeight(context: Context): Int {
        // This returns the cached or stored keyboard height, not a fixed value; 275 dp is only the
        // fallback, e.g. 550 px at density 2.0, with toInt truncating any fraction. It uses the
        // system display metrics rather than the context's.
        return getKeyboardHeight(
            context,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DEFAULT_KEYBOARD_HEIGHT.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        )
    }

    @JvmStatic
    fun getKeyboardHeight(context: Context, defaultHeight: Int): Int {
        // Re-reads preferences when the cached value equals the fallback passed in, so a fallback
        // cached earlier is replaced once a real height has been stored.
        if (keyboardHeight == 0 || keyboardHeight == defaultHeight) {
            keyboardHeight = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_KEYBOARD_HEIGHT, defaultHeight)
        }

        if (keyboardHeight == 0) {
            keyboardHeight = defaultHeight
        }

        return keyboardHeight
    }

    @JvmStatic
    fun getMaxKeyboardHeight(context: Context): Int {
        // Falls back to 275 dp converted to pixels when nothing is stored.
        val default = getDefaultKeyboardHeight(context)
        // The result is never below the current keyboard height. For example, with a current
        // height of 700 and a stored max of 600, it returns 700.
        return max(
            default,
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_KEYBOARD_MAX_HEIGHT, DEFAULT_KEYBOARD_HEIGHT)
        )
    }

    @JvmStatic
    fun hideKeyboard(context: Context?) {
        if (context == null) return
        try {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A non-Activity context throws ClassCastException here, and the catch below swallows
            // it, so nothing is hidden.
            val activity = context as Activity
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        } catch (ignore: Exception) {
        }
    }

    @JvmStatic
    fun hideKeyboardFromWindowToken(context: Context?, windowToken: IBinder?) {
        try {
            // A null context makes this cast throw, which the catch below absorbs.
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        } catch (ignore: Exception) {
        }
    }

    @JvmStatic
    fun hideKeyboardFromWindow(context: Context, window: Window) {
        try {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        } catch (ignore: Exception) {
        }
    }

    @JvmStatic
    fun hideKeyboardOnOutsideTouch(
        event: MotionEvent,
        outsideView: View,
        exceptViews: List<View>? = null,
        tempRect: Rect = Rect()
    ) {
        // Only a finger lift is handled; every other action is ignored.
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val count = if (exceptViews == null) 0 else exceptViews.size
                if (count > 0) {
                    // Raw screen coordinates are compared with global visible rects, so both use
                    // the same screen space.
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    tempRect.setEmpty()

                    // check if taps on outside of content view. don't hide keyboard if tapped on inside
                    for (v in exceptViews!!) {
                        v.getGlobalVisibleRect(tempRect)

                        // A tap inside any excepted view keeps the keyboard open.
                        if (tempRect.contains(x, y)) {
                            return
                        }
                    }
                }

                // Reached when exceptViews is null or empty, or when no excepted view contains the
                // tap.
                hideKeyboardFromWindowToken(outsideView.context, outsideView.windowToken)
            }
        }
    }

    @JvmStatic
    fun isKeyboardActive(view: View?): Boolean {
        var isActive = false
        try {
            val context = view?.context
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Yields false when the view is null or the service is unavailable.
            isActive = imm?.isActive(view) == true
        } catch (ignore: Exception) {
        }
        return isActive
    }

    @JvmStatic
    fun setActualKeyboardHeight(context: Context, height: Int) {
        if (actualKeyboardHeight != height) {
            val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt(KEY_KEYBOARD_ACTUAL_HEIGHT, height)
            // apply() writes asynchronously, while the field is updated at once.
            editor.apply()
            actualKeyboardHeight = height
        }
    }

    @JvmStatic
    fun setKeyboardHeight(context: Context, height: Int) {
        if (keyboardHeight != height) {
            val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt(KEY_KEYBOARD_HEIGHT, height)
            // Called before keyboardHeight changes, so it compares against the old height. For
            // example, a max of 600 stays 600 for a new height of 500 and becomes 700 for a new
            // height of 700.
            editor.putInt(
                KEY_KEYBOARD_MAX_HEIGHT,
                max(getMaxKeyboardHeight(context), height)
            )
            editor.apply()
            keyboardHeight = height
        }
    }

    @JvmStatic
    fun toggleKeyboard(context: Context?) {
        if (context == null) return
        try {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (ignore: Exception) {
        }
    }

    @JvmStatic
    fun showKeyboard(context: Context?, view: View) {
        if (context == null) return
        try {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                view,
                InputMethodManager.SHOW_IMPLICIT
            )
        } catch (ignore: Exception) {
        }
    }
    /**
     * Focuses [view] and opens the keyboard for it.
     */
    @JvmStatic
    fun showKeyboard(activity: Activity?, view: View?) {
        if (activity == null || view == null) return
        // Focus is requested first so the view can take input; unlike the Context overload,
        // exceptions are not caught here.
        view.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showKeyboard(view: View?, activity: Activity?) = showKeyboard(activity, view)

    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        // Does nothing if either argument is null, and does not catch exceptions.
        if (activity == null || view == null) return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View?, activity: Activity?) = hideKeyboard(activity, view)

    @JvmStatic
    fun hideSoftInput(activity: Activity?) = hideKeyboard(activity)
}
