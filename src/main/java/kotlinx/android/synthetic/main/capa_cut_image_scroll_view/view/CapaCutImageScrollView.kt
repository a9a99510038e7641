package kotlinx.android.synthetic.main.capa_cut_image_scroll_view.view

import android.view.View
import android.widget.LinearLayout
import com.lorvodex.capa.lib.R

/** The row of thumbnails of capa_cut_image_scroll_view. */
val View.framesLayout: LinearLayout
    get() = findViewById(R.id.framesLayout)
