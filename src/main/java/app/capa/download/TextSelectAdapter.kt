/*
 * Shows filter labels as a single-choice text list, highlighting the row whose position equals
 * selectItemPos and showing a badge dot where allowed. Assigning selectItemPos stores the value,
 * redraws through refreshItems, then calls selectItemPosListener.
 */
package app.capa.download

import android.content.Context
import android.view.View
import android.widget.TextView
import app.capa.filter2.FeatureFlags
import app.capa.model.FilterItem2
import app.ui.dialog.AdapterItem
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemViewHolder
import app.ui.dialog.OnItemClickListener
import com.lorvodex.capa.lib.R
import xy.utils.ext.setVisible

class TextSelectAdapter(data: List<FilterItem2>, context: Context) :
    ItemAdapter<FilterItem2>(data) {

    // Redraws the list, then reports only non-negative selections
    var selectItemPos = -1
        set(value) {
            // The field is stored before refreshItems, so any row rebound during the refresh
            // compares against the new position.
            field = value
            refreshItems()
            if (field >= 0)
                selectItemPosListener?.invoke(field)
        }

    var onDescClickListener: ((Int) -> Unit)? = null
    var itemClickListener: OnItemClickListener? = null
    var selectItemPosListener: ((Int) -> Unit)? = null

    /**
     * Read once when the adapter is built, so later flag changes leave this adapter as it was.
     */
    val showRedPoint = FeatureFlags.filterLabel2

    override fun setClickListener(listener: OnItemClickListener?) {
        super.setClickListener(listener)
        // Keeps its own reference in addition to handing the listener to the base class.
        itemClickListener = listener
    }

    override fun createItem(type: Int): AdapterItem<*> {
        return ItemBinder()
    }

    /**
     * Every item reports type 0, so createItem always builds an ItemBinder.
     */
    override fun getItemType(item: FilterItem2?): Int {
        return 0
    }

    inner class ItemBinder : ClickableItem<FilterItem2>() {
        override fun getLayoutRes(): Int {
            return R.layout.capa_simple_text_item_with_point
        }

        override fun onBindItem(holder: ItemViewHolder, item: FilterItem2, position: Int) {
            val textView = holder.findView<TextView>(R.id.commonSimpleText)
            // With selectItemPos 2 only row 2 is selected, and with -1 no row is.
            textView.isSelected = position == selectItemPos
            textView.text = item.text

            // The badge needs both the item's own hasRedPoint and the feature flag.
            val showBadgeView = item.hasRedPoint && showRedPoint
            holder.findView<View>(R.id.badge).setVisible(showBadgeView)
        }
    }
}
