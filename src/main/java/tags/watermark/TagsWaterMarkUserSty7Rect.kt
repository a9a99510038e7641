/*
 * Binds one LocationStickerData cell in a sticker picker list. On each bind it marks the cell
 * selected when its position matches the shared SelectionState, sizes the cell to a 68dp square
 * with the text container shrunk to three quarters, and installs a click listener. That listener
 * sends one add model per click to subscribers of action.
 */
package tags.watermark

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.common.core.StickerActionFactory
import app.cover.CapaStickerModel
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import com.lorvodex.tags.library.R
import io.reactivex.subjects.PublishSubject
import tags.library.sticker.NoteType
import tags.library.sticker.adapter.StickerLibraryAdapter2
import xy.utils.device.DisplayUtils

class TagsWaterMarkUserSty7Rect(
  val action: PublishSubject<CapaStickerModel>,
  val useRectLayout: Boolean = false,
  val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
  val noteType: NoteType = NoteType.short_note,
  val stickerSource: String
) : ClickableItem<LocationStickerData>() {

  override fun getLayoutRes(): Int {
    return R.layout.tags_water_mark_user_sty7_rect
  }

  override fun onBindItem(
    vh: ItemViewHolder,
    data: LocationStickerData?,
    position: Int
  ) {
    // cleanBackground is true only when stickerSource equals "sticker_library" exactly; every
    // other source passes false.
    decorateView(vh.convertView, cleanBackground = stickerSource == "sticker_library")
    val layoutParams = vh.convertView.layoutParams
    updateSelectState(vh, position)
    adjustLayoutSize(vh, layoutParams)
    setClickListener { itemView, item, position ->
      if (item is LocationStickerData) {
        action.onNext(StickerActionFactory.add(viewHolder.context, item))
      }
    }
  }

  private fun updateSelectState(
    viewHolder: ItemViewHolder,
    position: Int
  ) {
    // A null SelectionState makes this false for every position, so no cell shows as selected.
    val selectState = selectedIndex?.index == position
    viewHolder.findView<View>(R.id.selectCoverView)?.let {
      it.isSelected = selectState
    }
  }

  private fun adjustLayoutSize(
    vh: ItemViewHolder,
    layoutParams: ViewGroup.LayoutParams
  ) {
    val textContainer = vh.convertView.findViewById<RelativeLayout>(R.id.textContainer)
    // Scaling changes only how the container is drawn, not its measured size, so a 100px-wide
    // container draws 75px wide inside the same bounds.
    textContainer.scaleX = 0.75f
    textContainer.scaleY = 0.75f

    // These params are the ones read in onBindItem and are changed in place, with no new params
    // object.
    layoutParams.height = DisplayUtils.dp2px(68f)
    layoutParams.width = DisplayUtils.dp2px(68f)
  }

  companion object {
    fun decorateView(
      view: View,
      showRealUserName: Boolean = false,
      cleanBackground: Boolean = true
    ) {

    }
  }
}
