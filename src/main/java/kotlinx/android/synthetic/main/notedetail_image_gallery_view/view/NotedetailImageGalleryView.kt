package kotlinx.android.synthetic.main.notedetail_image_gallery_view.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnono.notedetail.R

/** The image pager of notedetail_image_gallery_view. */
val View.imageListView: RecyclerView
    get() = findViewById(R.id.imageListView)

/** The page number of notedetail_image_gallery_view. */
val View.imageNumberTextView: TextView
    get() = findViewById(R.id.imageNumberTextView)
