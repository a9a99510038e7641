/*
 * List item whose row layout is the sticker category line; binding does nothing, so each row shows
 * only what that layout defines, and noteType is stored but not read here.
 */
package tags.watermark

import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import com.lorvodex.tags.library.R
import sticker.model.StickerCategory
import tags.config.NoteType

class StickerCategoryItem(val noteType: NoteType = NoteType.short_note) : ClickableItem<StickerCategory>() {

    override fun getLayoutRes(): Int {
        return R.layout.tag_sticker_category_line
    }

    override fun onBindItem(vh: ItemViewHolder, data: StickerCategory?, position: Int) {

    }
}
