package kotlinx.android.synthetic.main.matrix_activity_new_comment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvodex.top.R
import com.lorvodex.top.ui.richtext.RichEditTextPro

/** The mask over the page under the comment input of matrix_activity_new_comment. */
val Activity.mAddCommentLayout: ConstraintLayout
    get() = findViewById(R.id.mAddCommentLayout)

/** The mask's part above the input bar: a touch there closes the page. */
val Activity.touch_outside: View
    get() = findViewById(R.id.touch_outside)

val Activity.commentDivider2: View
    get() = findViewById(R.id.commentDivider2)

/** The input bar. */
val Activity.commentLayout: ConstraintLayout
    get() = findViewById(R.id.commentLayout)

val Activity.commentInputLayout: View
    get() = findViewById(R.id.commentInputLayout)

val Activity.mContentET: RichEditTextPro
    get() = findViewById(R.id.mContentET)

/** Switches between the keyboard and the emoji panel. */
val Activity.mSwitcherIV: ImageView
    get() = findViewById(R.id.mSwitcherIV)

val Activity.mSendTV: TextView
    get() = findViewById(R.id.mSendTV)
