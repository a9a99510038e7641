package skin.utils

import android.graphics.Typeface
import android.widget.TextView

/**
 * The app's text styles for views made in code.
 */
object TextViewStyler {

    /** A short message's style: medium weight, centred. */
    @JvmStatic
    fun style(textView: TextView) {
        textView.typeface = Typeface.create(textView.typeface, Typeface.BOLD)
        textView.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
    }

    /** Bold weight for a TextView that the skin inflater makes while the app's text styles are on. */
    @JvmStatic
    fun applyBold(textView: TextView) {
        textView.typeface = Typeface.create(textView.typeface, Typeface.BOLD)
    }

    /** The typeface of a text style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC) that a layout gives. */
    @JvmStatic
    fun setTextSize(textView: TextView, textStyle: Int) {
        textView.setTypeface(textView.typeface, textStyle)
    }
}
