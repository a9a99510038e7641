/*
 * Lookups for the canvas panel: the preset and frame colour lists, the get-colour icon and text,
 * done and cancel, the two tabs with their content rows, and one text view per aspect ratio. Each
 * getter runs findViewById on the receiver View every time it is read, so code that reads one
 * often should keep the result.
 */
package kotlinx.android.synthetic.main.capa_video_edit_paint_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasTabView

/** The canvas panel's preset background colours. */
val View.colorList: RecyclerView
    get() = findViewById(R.id.colorList)

/** The colours read from the video's frame. */
val View.getColorList: RecyclerView
    get() = findViewById(R.id.getColorList)

val View.getColorIcon: ImageView
    get() = findViewById(R.id.getColorIcon)

val View.getColor: TextView
    get() = findViewById(R.id.getColor)

val View.doneVideoPaintBtn: TextView
    get() = findViewById(R.id.doneVideoPaintBtn)

val View.cancelVideoPaintBtn: TextView
    get() = findViewById(R.id.cancelVideoPaintBtn)

/** The background and ratio tabs. */
val View.bgLayout: CanvasTabView
    get() = findViewById(R.id.bgLayout)

val View.scaleLayout: CanvasTabView
    get() = findViewById(R.id.scaleLayout)

val View.bgContent: LinearLayout
    get() = findViewById(R.id.bgContent)

val View.scaleContent: LinearLayout
    get() = findViewById(R.id.scaleContent)

val View.scaleOrigin: TextView
    get() = findViewById(R.id.scaleOrigin)

/**
 * Each ratio has its own id, so a ratio added to the layout needs its own getter here.
 */
val View.scale9to16: TextView
    get() = findViewById(R.id.scale9to16)

val View.scale3to4: TextView
    get() = findViewById(R.id.scale3to4)

val View.scale1to1: TextView
    get() = findViewById(R.id.scale1to1)

val View.scale4to3: TextView
    get() = findViewById(R.id.scale4to3)

val View.scale16to9: TextView
    get() = findViewById(R.id.scale16to9)
