/*
 * Wraps a DescItemView. Each bindData call looks up its tvDesc TextView and sets it to the data's
 * desc text.
 */
package app.like.view

import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.top.ui.R
import com.lorvodex.top.ui.cards.desc.DescItemView

class DescItemViewHolder(view: DescItemView) : ViewWrapper<DescItemView>(view) {
    public fun bindData(data: DescItemData) {
        val desc = view.findViewById<TextView>(R.id.tvDesc)
        desc.text = data.desc
    }

}
