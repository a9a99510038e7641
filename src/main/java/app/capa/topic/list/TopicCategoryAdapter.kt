/*
 * Shows the topic page's category tabs as TextViews and keeps them in step with a ViewPager both
 * ways: a tab tap sets the pager's current item, and the pager's page-selected callback sets each
 * category's isSelected flag and redraws every tab. The selection is stored on the category beans,
 * so onBindViewHolder only reads isSelected to choose the red or grey text colour. Tabs do nothing
 * when tapped until bindViewPager has given a pager.
 */
package app.capa.topic.list

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorvodex.capa.lib.entity.TopicCategoryBean
import xy.utils.device.DimenUtils

/**
 * The topic page's tabs: a tap shows the tab's page, and the page shown marks its tab.
 */
class TopicCategoryAdapter(private val context: Context, private val sourceType: Int) :
    RecyclerView.Adapter<TopicCategoryAdapter.Holder>() {

    /**
     * The list is copied, but the beans are the caller's own, so the isSelected flags written here
     * show in the caller's beans too.
     */
    private val categories = ArrayList<TopicCategoryBean>()
    private var viewPager: ViewPager? = null

    fun setCategories(list: List<TopicCategoryBean>) {
        categories.clear()
        categories.addAll(list)
    }

    fun bindViewPager(pager: ViewPager) {
        viewPager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // For a position inside the list exactly one tab ends up selected; e.g. page 2 of
                // four tabs gives false, false, true, false.
                categories.forEachIndexed { index, category -> category.isSelected = index == position }
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val tab = TextView(context)
        val pad = DimenUtils.dp2px(12f)
        tab.setPadding(pad, pad, pad, pad)
        return Holder(tab)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        holder.tab.text = category.name
        holder.tab.setTextColor(if (category.isSelected) Color.parseColor("#FF2442") else Color.parseColor("#999999"))
        // adapterPosition is read when the tab is tapped, not when it is bound, so the pager moves
        // to the tab's row as it is at that moment.
        holder.tab.setOnClickListener { viewPager?.currentItem = holder.adapterPosition }
    }

    class Holder(val tab: TextView) : RecyclerView.ViewHolder(tab)
}
