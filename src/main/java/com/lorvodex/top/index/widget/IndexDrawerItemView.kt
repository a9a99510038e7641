/*
 * Builds one drawer row by inflating a title, icon and red-dot badge layout into itself, then
 * filling them from XML attributes during construction. After that, setRedDot updates the badge
 * with a count, showing or hiding it and resizing it to fit.
 */
package com.lorvodex.top.index.widget

import android.content.res.Resources
import android.util.AttributeSet
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorvodex.top.R
import xy.utils.ext.setVisible
import xy.utils.ext.visible

class IndexDrawerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {

    init {
        // Attaching to this view is required, because the findViewById calls below search this
        // layout's children.
        LayoutInflater.from(context).inflate(R.layout.index_drawer_item_layout, this, true)

        // Inside apply, findViewById still resolves to the view, because TypedArray has no such
        // method.
        context.obtainStyledAttributes(attrs, R.styleable.IndexDrawerItemView).apply {
            val title = getString(R.styleable.IndexDrawerItemView_title) ?: ""
            // attribute index 1: icon resource, index 0: whether the red dot is shown
            val icon = getResourceId(1, 0)
            val hasRedDot = getBoolean(0, false)
            // Every attribute is read before recycle, since the TypedArray must not be used after
            // it.
            recycle()

            findViewById<TextView>(R.id.drawerTitle).text = title
            findViewById<ImageView>(R.id.drawerIcon).setImageResource(icon)
            val redDot = findViewById<TextView>(R.id.drawerRedDot)
            redDot.setVisible(hasRedDot)
        }
    }

    fun setRedDot(count: Int) {
        findViewById<TextView>(R.id.drawerRedDot).visible(count > 0) {
            // For example, a count of 7 shows "7" and a count of 150 shows "99+".
            text = if (count > 99) "99+" else "$count"
            // A single digit gets a fixed 18dp square, which is 54px at density 3.0; two or more
            // digits wrap content so that "99+" fits.
            layoutParams.width = if (count < 10) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().displayMetrics).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            layoutParams.height = if (count < 10) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().displayMetrics).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
