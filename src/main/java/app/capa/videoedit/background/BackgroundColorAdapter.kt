/*
 * Supplies the swatches for a background picker in a RecyclerView, where colorList holds either
 * plain color strings or categories of backgrounds. getItemCount counts all rows, and getItemAt
 * with findCategoryPosition maps a flat position onto a string or onto a (category, item) pair.
 * Selection lives in selectedIndex: assigning selectData searches the items for a matching value,
 * and a click reports the item to itemClickListener and then selects that row. Any change to
 * selectedIndex rebinds every row so each cover shows the right state.
 */
package app.capa.videoedit.background

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.commons.image.ImageOptions
import app.ui.dialog.OnItemClickListener
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.bean.VideoBackgroundBean
import com.lorvodex.widgets.XYImageView
import xy.utils.ext.deselect
import xy.utils.ext.select

class BackgroundColorAdapter(val colorList: List<Any>) :
    RecyclerView.Adapter<BackgroundColorAdapter.ColorViewHolder>() {

    /**
     * -1 means no row is selected; the setter refreshes all rows so the old and new covers both
     * rebind.
     */
    var selectedIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Assigning runs syncSelection, so the first row whose value matches becomes selected, while
     * null or no match clears the selection.
     */
    var selectData: VideoBackgroundBean.Background? = null
        set(value) {
            field = value
            syncSelection(value)
        }

    var itemClickListener: OnItemClickListener? = null

    private fun hasStringColors(): Boolean {
        return colorList[0] is String
    }

    /**
     * An empty string leaves the background unchanged; otherwise the view's background must be a
     * GradientDrawable and the string must be parseable by Color.parseColor, which throws if it is
     * not.
     */
    private fun setViewColor(view: View, colorString: String) {
        if (colorString.isNotEmpty()) {
            val color = Color.parseColor(colorString)
            val drawable = view.background as GradientDrawable
            drawable.setColor(color)
        }
    }

    /**
     * Scans in adapter order, and the first match wins by an early return. Strings and Background
     * items are compared only by their value text, and any other item type is skipped.
     */
    private fun syncSelection(value: VideoBackgroundBean.Background?) {
        if (value != null) {
            for (i in 0 until itemCount) {
                when (val item = getItemAt(i)) {
                    is VideoBackgroundBean.Background -> {
                        if (item.value == value.value) {
                            // 匹配到图片或者颜色
                            selectedIndex = i
                            return
                        }
                    }
                    is String -> {
                        if (item == value.value) {
                            // 匹配到颜色
                            selectedIndex = i
                            return
                        }
                    }
                }
            }
        }
        selectedIndex = -1
    }

    // 计算二维下标位置，第 1 个二维下标是目录列表的下标，第 2 个二维下标是背景列表的下标
    fun findCategoryPosition(position: Int): Pair<Int, Int>? {
        // 如果是 category 就要转化位置
        var categoryPosition = 0
        // If any element is not a Category, the non-local return makes the whole function return
        // null, so flat string lists index colorList directly.
        colorList.map { it as? VideoBackgroundBean.Category ?: return null }
            .forEachIndexed { categoryIndex, categoryItem ->
                if (position < categoryPosition + categoryItem.items.size) {
                    return categoryIndex to (position - categoryPosition)
                }
                categoryPosition += categoryItem.items.size
            }

        return null
    }

    fun getItemAt(position: Int): Any {
        findCategoryPosition(position)?.let {
            return (colorList[it.first] as VideoBackgroundBean.Category).items[it.second]
        }
        return colorList[position]
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val item = getItemAt(position)
        // The title stays empty except on the first item of each category, which shows that
        // category's name.
        var title = ""
        when(item) {
            is String -> {
                setViewColor(holder.colorView, item)
            }
            is VideoBackgroundBean.Background -> {
                // If the position does not resolve to a category, the method returns early and
                // leaves the cover and title from the last bind.
                findCategoryPosition(position)?.let {
                    // Color entries paint their own color and clear any image, while other types
                    // get a fixed dark backdrop behind the image loaded from value.
                    if (item.type == "color") {
                        setViewColor(holder.colorView, item.value)
                        holder.colorView.setImageDrawable(null)
                    } else {
                        setViewColor(holder.colorView, "#454545")
                        holder.colorView.setImage(item.value, ImageOptions.defaults())
                    }
                    if (it.second == 0) {
                        title = (colorList[it.first] as VideoBackgroundBean.Category).name
                    }
                } ?: return
            }
        }

        if (selectedIndex == position) holder.coverView.select() else holder.coverView.deselect()

        holder.canvasName.text = title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.capa_panel_bg_color_item, parent, false)
        val holder = ColorViewHolder(view)
        // The position is read at click time so a recycled holder reports its current row, and
        // NO_POSITION clicks are ignored.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // The listener sees the item before selectedIndex moves to it.
            itemClickListener?.onItemClick(it, getItemAt(position), position)
            selectedIndex = position
            notifyDataSetChanged()
        }

        return holder
    }

    /**
     * The type of the first element decides the shape: each string is one row, and categories add
     * up their item counts, so sizes 3 and 4 give 7. Any other type gives 0.
     */
    override fun getItemCount(): Int {
        if (colorList.isEmpty()) return 0
        return when (colorList[0]) {
            is String -> {
                colorList.size
            }
            is VideoBackgroundBean.Category -> {
                if (colorList.size == 1) {
                    (colorList[0] as VideoBackgroundBean.Category).items.size
                } else {
                    colorList.map { (it as VideoBackgroundBean.Category).items.size}.reduce { prev, next -> prev + next }
                }
            }
            else -> 0
        }
    }

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val colorView: XYImageView = itemView.findViewById(R.id.capaVideoPaintColorItem)
        val coverView: View = itemView.findViewById(R.id.capaVideoPaintColorCover)
        val canvasName: TextView = itemView.findViewById(R.id.canvasBgName)
    }
}
