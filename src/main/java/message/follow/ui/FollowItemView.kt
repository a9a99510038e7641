package message.follow.ui

import android.view.View
import app.confirm.dialog.ConfirmDialogData
import app.confirm.dialog.ConfirmDialog
import app.core.controller.ComponentView
import message.follow.ui.FollowItemBuilder.FollowItemComponent

/**
 * @see [フォロー中メッセージのViewHolderのビルダー]
 */
class FollowItemView(
  view: View,
  controller: FollowItemController,
  component: FollowItemComponent
)
  : ComponentView<View, FollowItemController, FollowItemView, FollowItemComponent>(view, controller, component) {

  /**
   * A new dialog is made on every call. It uses this view's context, so it should be called only
   * while the row is attached.
   */
  fun showConfirmDialog(confirmData: ConfirmDialogData) {
    ConfirmDialog(context, confirmData, component).show()
  }

}
