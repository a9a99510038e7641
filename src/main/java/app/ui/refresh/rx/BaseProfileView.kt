package app.ui.refresh.rx

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Root of a profile page: its app bar (the user's info) scrolls over its notes.
 */
open class BaseProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout(context, attrs)
