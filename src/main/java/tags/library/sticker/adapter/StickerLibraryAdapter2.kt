/*
 * Builds the sticker library's row items by view type. Most items get the shared action subject,
 * the SelectionState in selectedIndex, NoteType.video_note, the flag true and the label
 * "recommend". View types not matched here fall back to StickerLibraryAdapter's createItem.
 * Because every item built here holds the same SelectionState, a selection written by any of them
 * refreshes the whole adapter through its setter.
 */
package tags.library.sticker.adapter

import android.view.View
import app.cover.CapaStickerModel
import app.tags.loadmore.PageTypes
import tags.library.sticker.NoteType
import tags.watermark.BirthdayMarkItem
import tags.watermark.CapaStickerItem
import tags.watermark.CapaStickerItem2
import tags.watermark.DateWatermarkItem
import tags.watermark.EmojiStickerItem
import tags.watermark.LocationWaterMarkItem
import tags.watermark.StickerItem
import tags.watermark.StickerViewHolderVertical
import tags.watermark.TagsWaterMarkUserSty6Rect
import tags.watermark.TagsWaterMarkUserSty7Rect
import tags.watermark.UserStyleWaterMarkItem
import tags.watermark.WatermarkLocationSty1Item
import tags.watermark.WatermarkLocationSty2Item
import tags.watermark.WaterMarkerDateItem
import tags.watermark.WaterMarkerLocationAdapter

class StickerLibraryAdapter2(
    action: io.reactivex.subjects.PublishSubject<CapaStickerModel>,
    private val stickerLibListener: View.OnClickListener?
) : StickerLibraryAdapter(action), PageTypes {

    /**
     * Items receive this object when they are created. Assigning a new SelectionState leaves items
     * already built holding the old instance, so old and new items would read different selected
     * indexes.
     */
    var selectedIndex: SelectionState = SelectionState()

    /**
     * A when without a subject tests its branches from the top and takes the first match. If two
     * StickerTypes constants held the same value, the earlier branch would win.
     */
    override fun createItem(viewType: Int) = when {
        // The first three constructors take the note type second and the flag third. The watermark
        // items further down take the flag, the selection state and then the note type, so keep
        // each class's own order when adding a type.
        viewType == StickerTypes.emojiStickerType -> EmojiStickerItem(
            action,
            NoteType.video_note,
            true,
            selectedIndex,
            "recommend"
        )

        viewType == StickerTypes.stickerItemType -> StickerItem(
            action,
            NoteType.video_note,
            true,
            selectedIndex,
            "recommend"
        )
        viewType == StickerTypes.capaStickerItem2Type -> CapaStickerItem2(
            action,
            NoteType.video_note,
            true,
            selectedIndex,
            "recommend"
        )
        // Unlike its neighbours, this item gets the noteType in scope instead of a fixed
        // NoteType.video_note, and receives neither the action subject nor the selection state.
        viewType == StickerTypes.capaStickerItemType -> CapaStickerItem(noteType, stickerLibListener)
        viewType == StickerTypes.stickerViewHolderVerticalType -> StickerViewHolderVertical(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        viewType == StickerTypes.waterMarkerDateType -> WaterMarkerDateItem(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        viewType == StickerTypes.dateWatermarkType -> DateWatermarkItem(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        viewType == StickerTypes.waterMarkerLocationType -> WaterMarkerLocationAdapter(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        viewType == StickerTypes.userStyleWaterMarkType -> UserStyleWaterMarkItem(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        viewType == StickerTypes.tagsSty6Type -> TagsWaterMarkUserSty6Rect(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        viewType == StickerTypes.locationWaterMarkType -> LocationWaterMarkItem(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        viewType == StickerTypes.sty2Type -> WatermarkLocationSty2Item(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        viewType == StickerTypes.sty1Type -> WatermarkLocationSty1Item(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        viewType == StickerTypes.sty7Type -> TagsWaterMarkUserSty7Rect(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        viewType == StickerTypes.birthdayMarkType -> BirthdayMarkItem(
            action,
            true,
            selectedIndex,
            NoteType.video_note,
            "recommend"
        )

        else -> super.createItem(viewType)
    }

    /**
     * Declared inner so that the setter can call the enclosing adapter's notifyDataSetChanged.
     */
    inner class SelectionState {
        /**
         * Starts at -1, which matches no adapter position, since positions begin at 0.
         */
        var selectedIndex: Int = -1
            set(value) {
                field = value
                // There is no equality check, so writing the same index again still rebinds every
                // row. A full refresh redraws both the previously selected row and the newly
                // selected one.
                notifyDataSetChanged()
            }
    }
}
