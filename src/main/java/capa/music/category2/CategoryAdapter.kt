/*
 * Shows background-music categories in a RecyclerView list, each row with a 48dp icon and a name,
 * and passes taps to an optional listener. Data enters only through updateCategories, which
 * replaces the whole list and redraws every row. onCreateViewHolder inflates a row layout, and
 * onBindViewHolder gives that row's holder the bean at the same index. The holder fills the views
 * and sets the click handler.
 */
package capa.music.category2

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.modules.capa.base.utils.defaultImageOption
import app.bgm.CategoryBean
import app.modules.capa.lib.music.listener.CategoryListener
import app.shared.image.setImageUriString
import com.lorvodex.capa.lib.R
import kotlinx.android.synthetic.main.capa_music_category_gv_item.view.*

class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private val categories: MutableList<CategoryBean> = mutableListOf()
    var mListener: CategoryListener? = null

    companion object Dimens {
        /**
         * Sizes come from the system display metrics and are computed once, when the companion is
         * first used. For example, 48dp at density 2.0 gives 96px.
         */
        private val ITEM_IMAGE_WIDTH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt()
        private val ITEM_IMAGE_HEIGHT = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt()
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(bean: CategoryBean, position: Int) {
            itemView.musicCategoryGvLayoutIcon.setImageUriString(bean.iconUrl(), ITEM_IMAGE_WIDTH, ITEM_IMAGE_HEIGHT, null, defaultImageOption())
            itemView.musicCategoryGvLayoutText.text = bean.name()
            // mListener is read at click time, so a listener set after binding still receives
            // taps. While it is null, taps do nothing. The position passed is the one captured at
            // bind time.
            itemView.setOnClickListener {
                mListener?.onCategoryClick(bean, position)
            }
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.capa_music_category_gv_item, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun getItemCount(): Int = categories.size

    fun updateCategories(categoryList: List<CategoryBean>) {
        // Clearing first makes this a replacement rather than an append. An empty input leaves the
        // list with no rows.
        categories.clear()
        categories.addAll(categoryList)
        // This rebinds every visible row with no per-item animations.
        notifyDataSetChanged()
    }
}
