package app.inject.sms

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root view of the one-click login page.
 */
class OneAuthLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
