/*
 * Typed lookups for the ids captureTitle, capaTitleParentLayout and capaCameraCancelLayout; each
 * runs a new findViewById on the receiver View.
 */
package kotlinx.android.synthetic.main.capa_layout_capture_top.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.capa.lib.R

val View.captureTitle: TextView
    get() = findViewById(R.id.captureTitle)

val View.capaTitleParentLayout: LinearLayout
    get() = findViewById(R.id.capaTitleParentLayout)

val View.capaCameraCancelLayout: FrameLayout
    get() = findViewById(R.id.capaCameraCancelLayout)
