/*
 * Supplies the rows of a sticker library list: each StickerConstants item is mapped to a view
 * type, and each view type to the ItemBinder that draws it. Batches of stickers enter through
 * insertItems, which pads a batch with placeholder stickers of a matching kind so that its length
 * is a multiple of width() divided by that kind's column count. getItemViewType routes
 * LocationStickerData through getStickerViewType, which splits it by its stickerType, and
 * createItem then builds the binder for the resulting type. Most binders share the action subject,
 * the current noteType and the source tag "sticker_library", and selectImageId must be set before
 * an image row is created.
 */
package tags.library.sticker.adapter

import app.main.base.sticker.ImageSticker
import app.sticker.type.StickerType
import app.main.base.sticker.TextSticker
import app.sticker.effect.LocationStickerData
import app.sticker.effect.SpaceNeptuneSticker
import app.sticker.effect.StickerConstants
import app.tags.loadmore.PageTypes
import app.cover.CapaStickerModel
import app.main.tags.library.sticker.panel.NoteType
import tags.watermark.BirthdayMarkItem
import tags.watermark.CapaStickerItem
import tags.watermark.CapaStickerItem2
import tags.watermark.DateStyle4Item
import tags.watermark.DateWatermarkItem
import tags.watermark.EmojiStickerItem
import tags.watermark.InteractStickerItem
import tags.watermark.LocationWaterMarkItem
import tags.watermark.LocationWaterMarkerItem
import app.main.tags.library.sticker.panel.item.SpaceNeptuneStickerItem
import tags.watermark.StickerCategoryItem
import tags.watermark.StickerViewHolderEmpty
import tags.watermark.StickerViewHolderSelectImage
import tags.watermark.StickerViewHolderVertical
import tags.watermark.TagsWaterMarkUserSty6Rect
import tags.watermark.TagsWaterMarkUserSty7Rect
import tags.watermark.UserStickerItem
import tags.watermark.UserStyleWaterMarkItem
import tags.watermark.WaterMarkerDateItem
import tags.watermark.WaterMarkerLocationAdapter
import tags.watermark.WaterMarkerUserAdapter
import tags.watermark.WatermarkLocationSty1Item
import tags.watermark.WatermarkLocationSty2Item
import tags.watermark.WatermarkStickerAdapter
import sticker.model.EmojiSticker
import sticker.model.LocalSticker
import sticker.model.StickerCategory
import app.main.tags.library.sticker.panel.model.StickerImageId
import app.ui.dialog.ItemAdapter
import app.ui.dialog.ItemBinder
import xy.utils.device.ListUtils

/**
 * Items live in the ItemAdapter list created from a fresh ArrayList; action is handed to most
 * binders built in createItem, so those binders all publish their CapaStickerModel values to this
 * one subject.
 */
open class StickerLibraryAdapter(val action: io.reactivex.subjects.PublishSubject<CapaStickerModel>) : ItemAdapter<StickerConstants>(ArrayList()),
    PageTypes {
    /**
     * Read only when createItem builds an image binder; as a lateinit property it throws
     * UninitializedPropertyAccessException if an image row is created before it is assigned.
     */
    lateinit var selectImageId: StickerImageId
    /**
     * Passed to the local sticker binder when that binder is created, so assigning a new listener
     * afterwards does not reach binders already built.
     */
    var localStickerClickListener: android.view.View.OnClickListener? = null
    /**
     * Each binder takes the value current at its creation, so changing it affects only binders
     * created later.
     */
    var noteType = NoteType.short_note

    /**
     * Inserts a padded copy of data into items starting at position; items already at or after
     * position shift down by the number inserted, placeholders included.
     */
    fun insertItems(type: Int, position: Int, data: List<StickerConstants>) {
        // An empty batch returns here and leaves items untouched.
        if (ListUtils.isEmpty(data)) {
            return
        }
        // toMutableList makes a new list, so the placeholders appended during padding go into that
        // copy and not into the caller's list.
        items.addAll(position, getPaddedItems(type, data.toMutableList()))
    }

    // Pads the list with placeholders so that its last row is full.
    private fun getPaddedItems(
        viewType: Int,
        data: MutableList<StickerConstants>
    ): MutableCollection<StickerConstants> {
        // The row length is width() divided by the kind's column count. For example, if that
        // quotient were 4 and data held 6 items, 6 % 4 = 2 leaves a partial row, and 4 - 2 = 2
        // placeholders bring the list to 8. View types without a branch here return data
        // unchanged.
        when (viewType) {
            StickerTypes.user() -> {
                val size = StickerTypes.width() / StickerTypes.userColumns()
                if (data.size % size != 0) {
                    return addPlaceholderItems(size - data.size % size, StickerTypes.user(), data)
                }
            }
            StickerTypes.emoji() -> {
                val size = StickerTypes.width() / StickerTypes.emojiColumns()
                if (data.size % size != 0) {
                    return addPlaceholderItems(size - data.size % size, StickerTypes.emoji(), data)
                }
            }
            // Local, image and neptune batches share one column count, and all three are padded
            // with SpaceNeptuneSticker placeholders because neptune() is the type passed on.
            StickerTypes.local(), StickerTypes.image(), StickerTypes.neptune() -> {
                val size = StickerTypes.width() / StickerTypes.otherColumns()
                if (data.size % size != 0) {
                    return addPlaceholderItems(size - data.size % size, StickerTypes.neptune(), data)
                }
            }
        }
        return data
    }

    /**
     * Appends count placeholders to list in place and returns that same list. A count of zero or
     * less gives an empty range and adds nothing, and a type that matches no branch also adds
     * nothing.
     */
    private fun addPlaceholderItems(
        count: Int,
        type: Int,
        list: MutableList<StickerConstants>
    ): MutableList<StickerConstants> {
        (1..count).forEach { _ ->
            when {
                // Emoji, neptune and local placeholders map back to their own view types by class
                // in getItemViewType, while the view type of the user placeholder depends on the
                // stickerType it carries.
                type == StickerTypes.user() -> list.add(LocationStickerData.newSpaceWaterMarker())
                type == StickerTypes.emoji() -> list.add(EmojiSticker.newInstance())
                type == StickerTypes.neptune() -> list.add(SpaceNeptuneSticker.newSpaceNeptune())
                type == StickerTypes.local() -> list.add(LocalSticker.newInstance())
            }
        }
        return list
    }

    /**
     * The is checks run top to bottom and the first match wins, so an item belonging to more than
     * one of these classes gets the earliest type. Anything else gets unknown(), which falls to
     * createItem's else branch when it equals none of the listed types.
     */
    override fun getItemViewType(item: StickerConstants): Int {
        return when (item) {
            is EmojiSticker -> StickerTypes.emoji()
            is SpaceNeptuneSticker -> StickerTypes.neptune()
            is LocationStickerData -> getStickerViewType(item)
            is StickerCategory -> StickerTypes.category()
            is ImageSticker -> StickerTypes.image()
            is TextSticker -> StickerTypes.text()
            is LocalSticker -> StickerTypes.local()
            else -> StickerTypes.unknown()
        }
    }

    /**
     * Used as an expression with no else branch, this when must cover every StickerType value, so
     * a new StickerType needs a branch here before the code compiles.
     */
    private fun getStickerViewType(item: LocationStickerData): Int {
        return when (item.stickerType) {
            // These four sticker types share the user() view type, so they are padded as one grid
            // and drawn by CapaStickerItem2 binders.
            StickerType.USER_STICKER, StickerType.TIME_STICKER,
            StickerType.DATE_STICKER, StickerType.WEATHER_STICKER -> StickerTypes.user()
            StickerType.BIRTHDAY_STICKER -> StickerTypes.birthday()
            StickerType.VERTICAL_DATE_STICKER -> StickerTypes.verticalDate()
            StickerType.STROKE_DATE_STICKER -> StickerTypes.strokeDate()
            StickerType.TAG_DATE_STICKER -> StickerTypes.tagDate()
            StickerType.LOCATION_STICKER -> StickerTypes.location()
            StickerType.PARENTHESES_STICKER -> StickerTypes.parentheses()
            StickerType.RECT_CORNER_STICKER -> StickerTypes.rectCorner()
            StickerType.RECT_STROKE_STICKER -> StickerTypes.rectStroke()
            StickerType.STICKER_TYPE_ELECTRONIC_CLOCK -> StickerTypes.electronicClock()
            StickerType.STICKER_TYPE_LATITUDE_LOCATION -> StickerTypes.latitudeLocation()
            StickerType.STICKER_TYPE_STAR_USER -> StickerTypes.starUser()
            StickerType.STICKER_TYPE_MOUSE_USER -> StickerTypes.mouseUser()
            StickerType.LOCATION_STICKER_2 -> StickerTypes.location2()
            StickerType.LOCATION_STICKER_3 -> StickerTypes.location3()
            StickerType.LOCATION_STICKER_4 -> StickerTypes.location4()
            StickerType.STICKER_USER_TYPE_6 -> StickerTypes.userType6()
            StickerType.STICKER_USER_TYPE_7 -> StickerTypes.userType7()
            StickerType.STICKER_USER_TYPE_8 -> StickerTypes.userType8()
            StickerType.STICKER_USER_TYPE_9 -> StickerTypes.userType9()
            StickerType.STICKER_USER_TYPE_10 -> StickerTypes.userType10()
            StickerType.STICKER_USER_TYPE_11 -> StickerTypes.userType11()
            StickerType.STICKER_USER_TYPE_12 -> StickerTypes.userType12()
            StickerType.STICKER_USER_TYPE_13 -> StickerTypes.userType13()
            StickerType.STICKER_USER_TYPE_14 -> StickerTypes.userType14()
            StickerType.STICKER_USER_TYPE_15 -> StickerTypes.userType15()
            StickerType.STICKER_USER_TYPE_16 -> StickerTypes.userType16()
            StickerType.STICKER_USER_TYPE_17 -> StickerTypes.userType17()
            StickerType.STICKER_USER_TYPE_18 -> StickerTypes.userType18()
            StickerType.STICKER_USER_TYPE_19 -> StickerTypes.userType19()
            StickerType.STICKER_USER_TYPE_20 -> StickerTypes.userType20()
            StickerType.STICKER_USER_TYPE_21 -> StickerTypes.userType21()
        }
    }

    /**
     * Branches are compared top to bottom with ==, so if two StickerTypes functions ever returned
     * the same number, only the first of those branches would be reached. Types with no branch,
     * unknown() among them, get StickerViewHolderEmpty.
     */
    override fun createItem(viewType: Int): ItemBinder<*> {
        return when {
            // Each sticker binder here receives the shared action subject, the current noteType
            // and the source tag "sticker_library".
            viewType == StickerTypes.emoji() -> EmojiStickerItem(action, noteType, false, sourceExtra = "sticker_library")
            viewType == StickerTypes.neptune() -> SpaceNeptuneStickerItem(
                action,
                noteType,
                sourceExtra = "sticker_library"
            )
            viewType == StickerTypes.user() -> CapaStickerItem2(action, noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.verticalDate() -> StickerViewHolderVertical(action, false, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.strokeDate() -> WaterMarkerDateItem(action, false, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.tagDate() -> DateWatermarkItem(action, false, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.location() -> WaterMarkerLocationAdapter(action, false, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.parentheses() -> UserStyleWaterMarkItem(action, false, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.rectCorner() -> TagsWaterMarkUserSty6Rect(action, true, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.location2() -> LocationWaterMarkItem(action, true, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.location3() -> WatermarkLocationSty2Item(action, true, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.location4() -> WatermarkLocationSty1Item(action, true, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.rectStroke() -> TagsWaterMarkUserSty7Rect(action, true, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.birthday() -> BirthdayMarkItem(action, false, noteType = noteType, sourceExtra = "sticker_library")
            viewType == StickerTypes.electronicClock() -> DateStyle4Item(action, noteType = noteType, sourceExtra= "sticker_library")
            viewType == StickerTypes.latitudeLocation() -> LocationWaterMarkerItem(action, noteType = noteType, sourceExtra= "sticker_library")
            viewType == StickerTypes.starUser() -> UserStickerItem(action, null, noteType, "sticker_library")
            viewType == StickerTypes.mouseUser() -> WaterMarkerUserAdapter(action, null, noteType, "sticker_library")
            // The category and local binders take no action subject, and the local binder gets
            // only noteType and localStickerClickListener.
            viewType == StickerTypes.category() -> StickerCategoryItem(noteType = noteType)
            // selectImageId is read at this point, so it must already be assigned when the first
            // image row is created.
            viewType == StickerTypes.image() -> StickerViewHolderSelectImage(
                action,
                noteType,
                false,
                null,
                "sticker_library",
                selectImageId,
            )
            viewType == StickerTypes.text() -> InteractStickerItem(action, noteType, "sticker_library")
            viewType == StickerTypes.local() -> CapaStickerItem(noteType, localStickerClickListener)

            // The sixteen types from userType6 through userType21 all use WatermarkStickerAdapter,
            // and each instance receives viewType itself, so this one class serves every type in
            // the range.
            viewType == StickerTypes.userType6() || viewType == StickerTypes.userType7() || viewType == StickerTypes.userType8()
                    || viewType == StickerTypes.userType9() || viewType == StickerTypes.userType10() || viewType == StickerTypes.userType11()
                    || viewType == StickerTypes.userType12() || viewType == StickerTypes.userType13() || viewType == StickerTypes.userType14()
                    || viewType == StickerTypes.userType15() || viewType == StickerTypes.userType16() || viewType == StickerTypes.userType17()
                    || viewType == StickerTypes.userType18() || viewType == StickerTypes.userType19() || viewType == StickerTypes.userType20() || viewType == StickerTypes.userType21()
            -> WatermarkStickerAdapter(action, true, noteType = noteType, sourceExtra = "sticker_library", viewType = viewType)
            else -> StickerViewHolderEmpty()
        }
    }
}
