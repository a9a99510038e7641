/*
 * Lookups for one current-location row: its container, icon, name text and selected mark. Each is
 * read by findViewById on the row's View every time.
 */
package kotlinx.android.synthetic.main.matrix_current_location_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorvodex.top.profile.R

/** The row of matrix_current_location_item_layout. */
val View.currentLocationLayout: RelativeLayout
    get() = findViewById(R.id.currentLocationLayout)

val View.locationIcon: ImageView
    get() = findViewById(R.id.locationIcon)

val View.locationName: TextView
    get() = findViewById(R.id.locationName)

val View.locationIsSelected: ImageView
    get() = findViewById(R.id.locationIsSelected)
