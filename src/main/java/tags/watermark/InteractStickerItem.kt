/*
 * Binds one challenge entry in the interactive sticker grid. Entries flagged isSpace keep their
 * slot but are invisible and disabled. All other entries are made visible and clickable, and only
 * VOTE challenges show an icon. A click builds a WaterMarkerSticker around a StickerLayoutView
 * picked by the challenge type's ordinal and emits it on the action subject.
 */
package tags.watermark

import android.view.View
import app.cover.CapaStickerModel
import app.cover.WaterMarkerSticker
import app.sticker.effect.StickerConstants
import app.tags.loadmore.StickerLayoutView
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.util3.ImageInfo
import com.lorvodex.tags.library.R
import com.lorvodex.widgets.XYImageView
import tags.library.sticker.NoteType
import capa.challenge.Challenge
import capa.challenge.ChallengeType
import tags.sticker.location.StickerActionRegistry
import xy.utils.ext.hide
import xy.utils.ext.show

class InteractStickerItem(
        val action: io.reactivex.subjects.PublishSubject<CapaStickerModel>,
        val noteType: NoteType = NoteType.short_note,
        val stickerSource: String
) : ClickableItem<Challenge>() {

    override fun getLayoutRes(): Int {
        return R.layout.tags_layout_capa_interact_sticker_item
    }

    override fun onBindItem(viewHolder: ItemViewHolder, data: Challenge, position: Int) {
        bindIcon(viewHolder, data)
    }

    private fun bindIcon(viewHolder: ItemViewHolder, data: Challenge) {
        viewHolder.get<XYImageView>(R.id.capaInteractStickerIcon).apply {
            if (data.isSpace) {
                // INVISIBLE, not GONE, so the spacer still takes up its cell in the grid.
                viewHolder.convertView.visibility = View.INVISIBLE
                viewHolder.convertView.isEnabled = false
            } else {
                // Visibility and enabled state are set again here so that a reused view that last
                // showed a spacer does not stay hidden or disabled.
                viewHolder.convertView.visibility = View.VISIBLE
                viewHolder.convertView.isEnabled = true
                when (data.type) {
                    ChallengeType.VOTE -> {
                        show()
                        // A null imageUrl falls back to an empty string, so ImageInfo always gets
                        // a non-null value.
                        val iconInfo = ImageInfo(data.imageUrl ?: "")
                        setImageInfo(iconInfo)
                    }
                    else -> {
                        // Every type other than VOTE hides the icon view, while the item itself
                        // stays visible and clickable.
                        hide()
                    }
                }
                bindClick(viewHolder, data)
            }
        }
    }

    private fun bindClick(viewHolder: ItemViewHolder, data: Challenge) {
        viewHolder.convertView.setOnClickListener {
            action.onNext(createInteractSticker(data))
        }
    }

    private fun createInteractSticker(data: Challenge): CapaStickerModel {
        // The layout view gets both the raw enum ordinal and its value mapped through
        // StickerActionRegistry. Because of this, changing the declaration order of ChallengeType
        // changes which layout is built.
        return WaterMarkerSticker(
            StickerLayoutView(
                mContext,
                StickerActionRegistry.mapIndex(data.type.ordinal),
                data.type.ordinal
            ),
                16
        ).apply {
            tagName = "capa_interact_sticker"
            firstCategory = data.firstCategory
            subCategory = data.subCategory
            // Layer -1 is also what the emoji item sets on its stickers.
            layer = -1
            name = data.type.typeStr
            stickerType = StickerConstants.INTERACT_TYPE
        }
    }
}
