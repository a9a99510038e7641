/*
 * Pairs an inflated follow row with its controller and Dagger component, and shows confirm dialogs
 * using the row's context.
 */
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
  controller: MsgFollowItemController,
  component: FollowItemComponent
)
  : ComponentView<View, MsgFollowItemController, FollowItemView, FollowItemComponent>(view, controller, component) {

  /**
   * The row component is passed as the dialog's component, which FollowItemComponent allows by
   * also implementing ConfirmBuilder.ParentComponent.
   */
  fun showConfirmDialog(confirmData: ConfirmDialogData) {
    ConfirmDialog(view.context, confirmData, component).show()
  }

}
