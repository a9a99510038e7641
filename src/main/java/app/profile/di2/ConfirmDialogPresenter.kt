/*
 * Shows a confirmation dialog for the profile-user screen, building a new ConfirmDialog from the
 * given data on every call.
 */
package app.profile.di2

import app.confirm.dialog.ConfirmDialog
import app.confirm.dialog.ConfirmDialogData
import app.core.controller.ComponentView
import com.lorvodex.top.profile.userInfo.user.ProfileUserView

class ConfirmDialogPresenter(view: ProfileUserView,
    controller: ProfileUserController,
    component: ProfileUserBuilder.ProfileUserApi
) : ComponentView<ProfileUserView, ProfileUserController, ConfirmDialogPresenter, ProfileUserBuilder.ProfileUserApi>(
    view,
    controller,
    component
) {
    // 展示 确认弹窗
    fun showConfirmDialog(confirmDialogData: ConfirmDialogData) {
        // The component is passed twice, once for its lifecycle and once itself, and the dialog is
        // not kept after showing.
        val showDialog = ConfirmDialog(component.lifecycle(), confirmDialogData, component)
        showDialog.show()
    }
}
