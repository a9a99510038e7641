package app.profile.edit

import app.profile.edit.model.EditCommonInfo
import io.reactivex.Observable
import ui.binder.SingleBinder

/**
 * The text rows of the edit-profile list: hands on the row the user clicked.
 */
class ProfileEditPresenter(binder: EditProfileItemBinder) : SingleBinder<EditProfileItemBinder>(binder) {

    fun itemClicks(): Observable<EditCommonInfo> = binder.itemClick.hide()
}
