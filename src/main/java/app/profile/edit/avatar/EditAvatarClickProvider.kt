package app.profile.edit.avatar

import app.profile.edit.model.EditCommonInfo
import io.reactivex.Observable
import ui.binder.SingleBinder

/**
 * The avatar row: hands on its clicks.
 */
class EditAvatarClickProvider(binder: ProfileBinder) : SingleBinder<ProfileBinder>(binder) {

    fun avatarClicks(): Observable<EditCommonInfo> = binder.itemClick.hide()
}
