/*
 * Red-dot badge text view that shows a count, capped as "99+", and resizes itself to fit: an 18dp
 * square for one or two digits, and 28×18dp for the capped text, with smaller text once there are
 * two characters or more.
 */
package app.ui.music

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.lorvodex.top.ui.R

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        setBackgroundResource(R.drawable.red_view_red_dot_bg)
    }

    /**
     * Requires layoutParams to be set already (the view added to a parent), since every branch
     * writes into it; dp sizes use the system display metrics, not the view's context.
     */
    fun setCount(count: Int) {
        text = if (count > 99) {
            "99+"
        } else {
            count.toString()
        }

        // Zero and negative counts also land here: e.g. 5 gives an 18×18dp box with 12sp text,
        // while 42 gives the same box with 10sp text.
        if (count < 10) {
            layoutParams.apply {
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            }
            textSize = 12f
        } else if (count in 10..99) {
            layoutParams.apply {
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            }
            textSize = 10f
        } else if (count > 99) {
            layoutParams.apply {
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 28f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            }
            textSize = 10f
        }
    }
}
