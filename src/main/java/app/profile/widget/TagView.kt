/*
 * A horizontal row for one profile header tag, made of a 14 dp icon, a name and an arrow, each
 * shown or hidden on its own by its setter.
 */
package app.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import fresco.extensions.loadImage
import xy.utils.ext.showIf

/**
 * One tag of a profile's header: an optional icon, an optional name and an optional arrow.
 */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val icon = SimpleDraweeView(context)
    private val name = TextView(context)
    private val arrow = ImageView(context)

    /** Shows the arrow that says the tag opens something. */
    var enterIcon: Boolean = false
        set(value) {
            field = value
            // The arrow starts hidden in init, so a tag shows it only after this is set true.
            arrow.showIf(value)
        }

    /** The space before the tag, in dp. */
    var startMargin: Int = 0
        set(value) {
            field = value
            // Replaces the view's layout params with new wrap_content ones. A margin of 8 on a 3.0
            // density screen becomes 24 px, and toInt cuts off any fraction.
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The icon's square side: 14 dp is 28 px at density 2.0.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
        addView(icon, LayoutParams(size, size))
        addView(name)
        addView(arrow)
        arrow.showIf(false)
    }

    fun setIcon(url: String, show: Boolean) {
        // The url reaches the icon's image loading through showIf's block.
        icon.showIf(show) { loadImage(url) }
    }

    fun setName(text: String, show: Boolean) {
        name.showIf(show) { this.text = text }
    }
}
