package kotlinx.android.synthetic.main.empty_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorvodex.top.ui.R

/** The image of empty_layout. */
val View.emptyImage: ImageView
    get() = findViewById(R.id.emptyImage)

/** The text of empty_layout. */
val View.emptyDesc: TextView
    get() = findViewById(R.id.emptyDesc)
