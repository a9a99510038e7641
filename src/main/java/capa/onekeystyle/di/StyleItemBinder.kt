/*
 * Binds the panel adapter's StyleModel items to plain TextView cells built in code, and passes
 * each cell's tap to the callback the controller gives, which is its fetchAndApply.
 */
package capa.onekeystyle.di

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.data.StyleModel

/** A cell of the style panel's list: the style's name, outlined when it is the video's style; a tap picks it. */
class StyleItemBinder(private val onStyleClicked: (StyleModel) -> Unit) : ItemViewBinder<StyleModel, StyleItemBinder.StyleHolder>() {

    class StyleHolder(val cell: TextView) : RecyclerView.ViewHolder(cell)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StyleHolder {
        /**
         * The cells are 56dp squares; at a density of 2.0 that is 112 px.
         */
        val size = (56 * parent.resources.displayMetrics.density).toInt()
        return StyleHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
        })
    }

    override fun onBindViewHolder(holder: StyleHolder, item: StyleModel) {
        holder.cell.text = item.id
        holder.cell.isSelected = item.isSelect
        // A fresh drawable is made on each bind, so a recycled cell that was selected loses its
        // 4px white stroke.
        holder.cell.background = GradientDrawable().apply {
            setColor(Color.DKGRAY)
            if (item.isSelect) setStroke(4, Color.WHITE)
        }
        // The listener is set again on each bind, so a recycled cell reports the item it now
        // shows.
        holder.cell.setOnClickListener { onStyleClicked(item) }
    }
}
