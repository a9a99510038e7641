package app.capa.edit.bar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import com.lorvodex.capa.lib.R

/**
 * The bottom bar of a video edit panel (stickers, ...): its title, cancel and done buttons, the add
 * button, the duration text and the container of the placed elements, found by id in the panel's layout.
 */
open class EditBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val addElement: TextView get() = findViewById(R.id.addElement)
    val doneBtn: View get() = findViewById(R.id.doneBtn)
    val cancelBtn: View get() = findViewById(R.id.cancelBtn)
    val title: TextView get() = findViewById(R.id.title)
    val durationDescView: TextView get() = findViewById(R.id.durationDescView)
    val stickerTagContainer: FrameLayout get() = findViewById(R.id.stickerTagContainer)
}
