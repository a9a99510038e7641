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
}
