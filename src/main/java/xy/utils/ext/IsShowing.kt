package xy.utils.ext

import android.view.View

/** Whether the view is shown (VISIBLE). */
val View.isShowing: Boolean
    get() = visibility == View.VISIBLE
