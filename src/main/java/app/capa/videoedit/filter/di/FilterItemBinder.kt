/*
 * Builds each filter cell as a square TextView in code, with no layout file, and on every bind
 * compares the item's id with what currentId() returns then, so the outline moves only when the
 * list rebinds.
 */
package app.capa.videoedit.filter.di

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import capa.filter.bean.FilterEntity
import com.drakeet.multitype.ItemViewBinder

/** A cell of the filter panel's list: the filter's name, outlined when it is the video's filter; a tap picks it, a long press is handed on. */
class FilterItemBinder(
    private val currentId: () -> String?,
    private val onFilterClicked: (FilterEntity) -> Unit,
    private val onFilterLongClicked: (View, FilterEntity) -> Boolean = { _, _ -> false }
) : ItemViewBinder<FilterEntity, FilterItemBinder.FilterHolder>() {

    class FilterHolder(val cell: TextView) : RecyclerView.ViewHolder(cell)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FilterHolder {
        /**
         * 56 dp in pixels, truncated: at density 2.75 this is 154 px.
         */
        val size = (56 * parent.resources.displayMetrics.density).toInt()
        return FilterHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
        })
    }

    override fun onBindViewHolder(holder: FilterHolder, item: FilterEntity) {
        val picked = item.id == currentId()
        holder.cell.text = item.getName()
        holder.cell.isSelected = picked
        // A fresh background on each bind, so a recycled cell never keeps an earlier item's
        // outline.
        holder.cell.background = GradientDrawable().apply {
            setColor(Color.DKGRAY)
            // Stroke width is 4 raw pixels, not scaled by density.
            if (picked) setStroke(4, Color.WHITE)
        }
        // Listeners are set again on every bind, so a reused cell reports its present item.
        holder.cell.setOnClickListener { onFilterClicked(item) }
        holder.cell.setOnLongClickListener { onFilterLongClicked(it, item) }
    }
}
