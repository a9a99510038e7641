/*
 * Applies colors from the active skin to two dialog builders, so their dialogs follow the current
 * theme.
 */
package notedetail.theme

import app.ui.alert.BottomSheetBuilder
import com.lorvodex.xhstheme.R
import notedetail.recycler.CommentDialogBuilder
import skin.utils.SkinResourceUtils

/**
 * Sets the title to gray level 3, the background and item background to white, the divider to gray
 * level 5 and the action text to navi blue.
 */
internal fun BottomSheetBuilder.setBottomSheetDialogColor(): BottomSheetBuilder {
  setTitleTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel3))
    .setBackgroundColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
    .setDividerColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5))
    .setItemBackgroundColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
    .setActionTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorNaviBlue))
  // The chained setters' result is discarded and the receiver is returned for further chaining.
  return this
}

/**
 * Applies the same palette as the bottom sheet, plus a white background for the input.
 */
internal fun CommentDialogBuilder.setCommentDialogColor(): CommentDialogBuilder {
  setBackgroundColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
    .setTitleTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel3))
    .setItemBackgroundColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
    .setDividerColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5))
    .setInputBackgroundColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
    .setActionTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorNaviBlue))
  return this
}
