package kotlinx.android.synthetic.main.index_click_guide_layout.view

import android.view.View
import com.telnono.index.R

/** The guide card of index_click_guide_layout. */
val View.guideCard: View
    get() = findViewById(R.id.guideCard)
