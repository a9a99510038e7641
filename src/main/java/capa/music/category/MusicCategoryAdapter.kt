/*
 * Shows music categories as items with a cover, title and subtitle, and reports how many pages of
 * six items the list fills. Every item goes to one binder, which copies fields of each
 * CategoryBean into views of its layout.
 */
package capa.music.category

import app.bgm.CategoryBean
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemBinder
import app.ui.dialog.ItemViewHolder
import app.util3.ImageInfo
import app.util3.ImageShape
import com.lorvodex.capa.lib.R
import com.lorvodex.widgets.XYImageView

class MusicCategoryAdapter(var list: List<CategoryBean>) : ItemAdapter<CategoryBean>(list) {

    companion object {
        val PAGE_MAX_ITEM_COUNT = 6
    }

    // Number of pages needed to show all items, PAGE_MAX_ITEM_COUNT per page
    fun getPageCount(): Int {
        // For example, 13 items give ceil(13 / 6.0) = 3 pages, and an empty list gives 0.
        return Math.ceil(dataList.size.toDouble() / PAGE_MAX_ITEM_COUNT).toInt()
    }

    override fun createItem(viewType: Int): ItemBinder<*> {
        return CategoryItem()
    }

    /**
     * Every item gets type 0, so createItem always builds a CategoryItem.
     */
    override fun getItemType(item: CategoryBean?): Int {
        return 0
    }

    inner class CategoryItem : ClickableItem<CategoryBean>() {

        override fun getLayoutRes(): Int {
            return R.layout.capa_music_category_item
        }

        override fun onBindItem(holder: ItemViewHolder?, data: CategoryBean, position: Int) {
            // The cast throws unless this view is an XYImageView.
            val coverView = viewHolder.getImageView(R.id.musicCategoryCover) as XYImageView
            coverView.loadImage(ImageInfo(data.cover, 0, 0, ImageShape.DEFAULT, 0, R.drawable.capa_music_category_bg, null, 0, 0f))
            viewHolder.getTextView(R.id.musicCategoryTitle).text = data.title
            viewHolder.getTextView(R.id.musicCategorySubTitle).text = data.subTitle
        }
    }

}
