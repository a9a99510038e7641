/*
 * Typed lookups into the text input layout: the input row with its edit field and done view, the
 * number row with its max-number text, and keyboardEmptyView. Each runs a new findViewById on the
 * receiver View on every read.
 */
package kotlinx.android.synthetic.main.capa_layout_video_edit_text_input.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.capa.lib.R

val View.inputLayout: LinearLayout
    get() = findViewById(R.id.inputLayout)

val View.inputEditView: EditText
    get() = findViewById(R.id.inputEditView)

val View.inputDoneView: TextView
    get() = findViewById(R.id.inputDoneView)

val View.numLayout: LinearLayout
    get() = findViewById(R.id.numLayout)

val View.maxNumView: TextView
    get() = findViewById(R.id.maxNumView)

val View.keyboardEmptyView: View
    get() = findViewById(R.id.keyboardEmptyView)
