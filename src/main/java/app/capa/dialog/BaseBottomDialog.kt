/*
 * Shows a dialog fragment as a full-width panel pinned to the bottom of the screen, with a
 * transparent background, no decor padding, an animation style and a height each subclass
 * supplies. Window setup runs in onStart, once the dialog window exists. Views found by id are
 * memoized, and onDestroyView empties the memo so a recreated view is looked up afresh.
 */
package app.capa.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.lorvodex.xhstheme.R
import skin.utils.SkinResourceUtils
import java.util.HashMap

abstract class BaseBottomDialog : androidx.fragment.app.DialogFragment() {
    private var viewCache: HashMap<Int, View?>? = null

    abstract fun getDialogHeight(): Int

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.apply {
                setBackgroundDrawable(
                    ColorDrawable(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorTransparent))
                )
                decorView.setPadding(0, 0, 0, 0)

                attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = getDialogHeight()
                    setWindowAnimations(com.lorvodex.capa.lib.R.style.CapaBottomDialogAnimation)
                    // Reassigning the attributes is what applies the changed gravity, width and
                    // height to the window.
                    setAttributes(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun clearCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null lookup result is not remembered, so a missing id is searched again on each call.
        if (viewCache?.get(id) == null) {
            val root = view ?: return null
            viewCache?.put(id, root.findViewById(id))
        }

        return viewCache?.get(id)
    }
}
