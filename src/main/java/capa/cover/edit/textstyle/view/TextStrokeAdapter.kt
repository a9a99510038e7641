/*
 * Lists text strokes as rows of the shared text style item layout, each labelled only with its
 * 1-based position. replaceData refills the list, and createItem gives every row the same
 * StrokeItem binder whatever the view type.
 */
package capa.cover.edit.textstyle.view

import android.widget.TextView
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemBinder
import app.ui.dialog.ItemViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBean

/**
 * The bundled text strokes (res/TextStroke.json), one row each.
 */
class TextStrokeAdapter : ItemAdapter<TextStrokeBean>(mutableListOf()) {

    /**
     * Empties and refills [items] in place rather than assigning a new list.
     */
    fun replaceData(list: List<TextStrokeBean>) {
        items.clear()
        items.addAll(list)
    }

    override fun createItem(type: Int): ItemBinder<*> = StrokeItem()

    inner class StrokeItem : ClickableItem<TextStrokeBean>() {
        override fun getLayoutRes(): Int = R.layout.capa_text_style_item

        override fun onBindItem(holder: ItemViewHolder, item: TextStrokeBean, position: Int) {
            // The label is the row's place, not any field of the stroke: position 0 shows "1",
            // position 4 shows "5".
            holder.findView<TextView>(R.id.textStyleName).text = (position + 1).toString()
        }
    }
}
