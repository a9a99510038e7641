/*
 * Draws the default editor tag entirely in code: a horizontal row holding a 6dp white dot and a
 * one-line name label on a rounded, translucent dark background. Because the label is the nameView
 * property initializer, it already exists when init adds it to the row and calls refreshView to
 * write the page name.
 */
package app.modules.tags.library.pages.view.imagetag

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.sticker.FloatingStickModel
import com.lorvodex.tags.library.widget.EllipsisTextView

/**
 * The default tag: a white point, where the tag stands, and the page's name on a dark label.
 */
class CapaDefaultTagView(floatPageView: FrameLayout, meldeBexModel: FloatingStickModel) :
    CapaBaseTagView(floatPageView, meldeBexModel) {

    /**
     * Must stay declared above init so it is initialised before init adds it. A long name is cut
     * with an ellipsis at the end of its single line.
     */
    override val nameView: TextView = EllipsisTextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setPadding(dp(8), dp(3), dp(8), dp(3))
        background = GradientDrawable().apply { setColor(0x99000000.toInt()); cornerRadius = dp(12).toFloat() }
    }

    init {
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.WHITE) }
            }, LinearLayout.LayoutParams(dp(6), dp(6)).apply { marginEnd = dp(4) })
            addView(nameView)
        })
        refreshView()
    }

    /**
     * Converts dp to whole pixels using the screen density; at density 2.0, dp(12) gives 24 px.
     */
    private fun dp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
