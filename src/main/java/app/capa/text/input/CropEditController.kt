/*
 * Shows one-time guide tips on the video edit screen when an action needs a selected float item or
 * timeline slice, and otherwise falls back to a centered toast. onBottomTabClick and
 * showSliceGuide read a per-guide counter from CapaPreferenceUtils and show a tip only while the
 * counter is below SHOW_GUIDE_COUNT. The helpers measure rootView's tabs, thumb track and timeline
 * to place the tip, so those views must already be laid out. rootView's context must be an
 * Activity, or the casts throw.
 */
package app.capa.text.input

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import app.capa.commons.prefs.CapaPreferenceUtils
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import ui.toast.ToastUtils
import videoedit.tabs.TabsLayout
import xy.utils.device.DisplayUtils

class CropEditController(
  val rootView: TabsLayout,
  val editableVideo: EditableVideo?
) {

  private val context: Context = rootView.context

  companion object {
    /**
     * With a limit of 1, each guide counter allows a single tip; once the stored count reaches 1,
     * only the toast appears.
     */
    private const val SHOW_GUIDE_COUNT = 1
  }

  // computed arrowOffset
  private fun computeArrowOffset(): Int {
    // Places the guide arrow relative to screen center: 30dp right if the last timeline child
    // reaches that far past center, else 30dp left, else just inside the longer side. With 30dp as
    // 90px and 4dp as 12px, rightLimit 50 and leftLimit 40 give 50 - 12 = 38.
    val arrowOffset= DisplayUtils.dpToPx(30f)
    val first = rootView.timelineRV.getChildAt(0)
    val last = rootView.timelineRV.getChildAt(rootView.timelineRV.childCount - 1)
    val center = DisplayUtils.screenWidth() / 2
    val rightLimit = last.right - center
    val leftLimit = center - first.left
    return if (rightLimit > arrowOffset) {
      arrowOffset
    } else if (leftLimit > arrowOffset){
      -arrowOffset
    } else if (leftLimit > rightLimit) {
      - leftLimit + DisplayUtils.dpToPx(4f)
    } else {
      rightLimit -  DisplayUtils.dpToPx(4f)
    }
  }

  /**
   * Counts every paster model, sticker or not; a null video counts as none.
   */
  private fun hasStickers() = (editableVideo?.pasterModelList?.size ?: 0) > 0

  private fun hasNonStickerModel() = editableVideo?.pasterModelList?.any{ !it.isStickerType() } ?: false

  private fun showAddTextTip(isAtTextView: Boolean, unSelectedToast : Int) : Boolean {

    val textTabView = rootView.findViewById<View>(R.id.capa_video_edit_bottom_tab_add_text)
    // A negative left means the text tab is not placed where a tip can point, so the caller falls
    // back to a toast.
    if (textTabView.left < 0) {
      return false
    }

    // The tip anchors on the text tab or the slice add tab, and in both cases a SelectedMarker for
    // the text tab is passed along.
    val actionView = if(isAtTextView) textTabView else rootView.findViewById<View>(R.id.subSliceAddTab)

    TipHelper.showTip(actionView, context.getString(unSelectedToast), context as Activity, SelectedMarker(textTabView))
    return true
  }

  private fun showFloatTrackTip(unSelectedToast: Int, isCheckText: Boolean = false): Boolean {

    val xMinimum = DisplayUtils.dpToPx(40f)

    val location = IntArray(2)
    rootView.thumbTrack.getLocationOnScreen(location)
    // The tip area starts 40dp inside each side edge, and runs from the thumb track's bottom to
    // 50dp above the screen bottom.
    val rect = Rect(xMinimum, location[1] + rootView.thumbTrack.height,
        DisplayUtils.screenWidth() - DisplayUtils.dpToPx(40f),
        DisplayUtils.screenHeight() - DisplayUtils.dpToPx(50f))
    val lastFloatViewModel = rootView.floatTrack.layoutTip(rect, context.getString(unSelectedToast), isCheckText)
    // A null result means the float track laid out no tip.
    if (lastFloatViewModel == null) {
      ToastUtils.showNormalCenterRes(unSelectedToast)
      return false
    }
    return true
  }

  fun onBottomTabClick(view: View, unSelectedToast: Int) {
    if (view.id == R.id.capa_video_edit_bottom_tab_edit) {
      // The edit tab checks for non-sticker models and asks the float track to check text; other
      // tabs check for any paster model.
      if (hasNonStickerModel()) {
        val showUnselectFloatTipCount = CapaPreferenceUtils.getInt("pref_show_unselect_float_guide_count", 0)
        // Because && short-circuits, a tip is only tried under the limit, and the counter grows
        // only when the tip returned true.
        if (showUnselectFloatTipCount < SHOW_GUIDE_COUNT && showFloatTrackTip(unSelectedToast, true)) {
          CapaPreferenceUtils.putInt("pref_show_unselect_float_guide_count", showUnselectFloatTipCount + 1)
        } else {
          ToastUtils.showNormalCenterRes(unSelectedToast)
        }
      } else {
        // This counter key is shared with the add-tip branch for other tabs, so one shown tip
        // stops both.
        val showAddFloatTipCount = CapaPreferenceUtils.getInt("pref_show_add_float_view_guide_count", 0)
        if (showAddFloatTipCount < SHOW_GUIDE_COUNT && showAddTextTip(true, R.string.capa_video_select_float_text_add_tip)) {
          CapaPreferenceUtils.putInt("pref_show_add_float_view_guide_count", showAddFloatTipCount + 1)
        } else {
          ToastUtils.showNormalCenterRes(R.string.capa_video_select_float_text_add_tip)
        }
      }
    } else {
      if (hasStickers()) {
        val showUnselectFloatTipCount = CapaPreferenceUtils.getInt("pref_show_unselect_float_guide_count", 0)
        if (showUnselectFloatTipCount < SHOW_GUIDE_COUNT && showFloatTrackTip(unSelectedToast)) {
          CapaPreferenceUtils.putInt("pref_show_unselect_float_guide_count", showUnselectFloatTipCount + 1)
        } else {
          ToastUtils.showNormalCenterRes(unSelectedToast)
        }
      } else {
        val showAddFloatTipCount = CapaPreferenceUtils.getInt("pref_show_add_float_view_guide_count", 0)
        if (showAddFloatTipCount < SHOW_GUIDE_COUNT && showAddTextTip(false, R.string.capa_video_select_float_add_tip)) {
          CapaPreferenceUtils.putInt("pref_show_add_float_view_guide_count", showAddFloatTipCount + 1)
        } else {
          ToastUtils.showNormalCenterRes(R.string.capa_video_select_float_add_tip)
        }
      }
    }
  }

  fun showSliceGuide(tipContent: String, showGuide: Boolean) {
    val showUnselectSliceTipCount = CapaPreferenceUtils.getInt("pref_show_unselect_slice_guide_count", 0)
    if (showUnselectSliceTipCount < SHOW_GUIDE_COUNT && showGuide) {
      // Starts at screen center and shifts by the arrow offset toward the timeline's longer side.
      val xOffset = DisplayUtils.screenWidth()/2 + computeArrowOffset()
      TipHelper.showGuideTip(rootView.timelineRV, tipContent, context as Activity, xOffset,
          object : () -> Unit {
            private fun resetAlpha() {
              // reset alpha
              rootView.addVideoBtn.alpha = 1f
            }

            override fun invoke() {
              resetAlpha()
            }
          }
      )
      // Counted as soon as the guide is requested, with no result checked.
      CapaPreferenceUtils.putInt("pref_show_unselect_slice_guide_count", showUnselectSliceTipCount + 1)
      // dim the add button while the guide is shown
      rootView.addVideoBtn.alpha = 0.5f
    } else {
      // Reached when the guide was already shown or showGuide is false.
      ToastUtils.showNormalCenterRes(R.string.capa_video_select_slice_tip)
    }
  }
}
