package kotlinx.android.synthetic.main.foot_layout.view

import android.view.View
import android.widget.TextView
import com.lorvodex.top.ui.R

/** The loading row of foot_layout, shown while more is loading. */
val View.loadMoreView: View
    get() = findViewById(R.id.loadMoreView)

/** The end text of foot_layout. */
val View.endView: TextView
    get() = findViewById(R.id.endView)

/** The line left of the end text. */
val View.leftLine: View
    get() = findViewById(R.id.leftLine)

/** The line right of the end text. */
val View.rightLine: View
    get() = findViewById(R.id.rightLine)
