package kotlinx.android.synthetic.main.capa_activity_topic

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvodex.capa.lib.R
import com.lorvodex.top.widget.ClearableEditText

/** The topic page's root of capa_activity_topic. */
val Activity.rootView: View
    get() = findViewById(R.id.rootView)

/** The search box over the topic lists. */
val Activity.searchEditText: ClearableEditText
    get() = findViewById(R.id.searchEditText)

val Activity.tvCancel: TextView
    get() = findViewById(R.id.tvCancel)

/** Holds the recommend and the search fragments. */
val Activity.fragmentContainer: FrameLayout
    get() = findViewById(R.id.fragmentContainer)
