/*
 * Lookups for an edit-profile row: the title and info texts, editSkinView and the top and bottom
 * dividers. Each is a new findViewById on the receiver.
 */
package kotlinx.android.synthetic.main.matrix_edit_profile_new_item_view.view

import android.view.View
import android.widget.TextView
import com.lorvodex.top.profile.R

/** The views of matrix_edit_profile_new_item_view. */
val View.editTitle: TextView
    get() = findViewById(R.id.editTitle)

val View.editInfo: TextView
    get() = findViewById(R.id.editInfo)

val View.editSkinView: View
    get() = findViewById(R.id.editSkinView)

val View.editTopDivider: View
    get() = findViewById(R.id.editTopDivider)

val View.editBottomDivider: View
    get() = findViewById(R.id.editBottomDivider)
