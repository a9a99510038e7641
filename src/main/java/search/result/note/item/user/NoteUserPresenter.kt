/*
 * Drives a note card's author row through its view. It fills the avatar, nickname and follow
 * button from a user and exposes the four tappable parts as throttled click streams. The follow
 * stream uses a login-checking throttle instead of the plain one. setFollowed can be called on its
 * own to refresh the button after a follow change.
 */
package search.result.note.item.user

import android.widget.ImageView
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.User2
import account.login.check.throttleLoginCheckClicks
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.search.R
import com.telnono.search.result.note.item.user.NoteUserInfoView
import fresco.extensions.loadUserImage
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * A note card's author row: shows the author and whether the account follows them.
 */
class NoteUserPresenter(view: NoteUserInfoView) : ViewWrapper<NoteUserInfoView>(view) {

    fun avatarClicks(): Observable<Unit> = view.findViewById<SimpleDraweeView>(R.id.noteUserAvatar).throttleClicks()

    fun usernameClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.noteUserName).throttleClicks()

    fun followClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.noteUserFollow).throttleLoginCheckClicks()

    fun menuClicks(): Observable<Unit> = view.findViewById<ImageView>(R.id.noteUserMenu).throttleClicks()

    fun bindUser(user: User2) {
        view.findViewById<SimpleDraweeView>(R.id.noteUserAvatar).loadUserImage(user.image)
        view.findViewById<TextView>(R.id.noteUserName).text = user.nickname
        setFollowed(user.followed)
    }

    fun setFollowed(followed: Boolean) {
        view.findViewById<TextView>(R.id.noteUserFollow).run {
            // For example, followed true shows the followed text on the followed background, while
            // false shows the follow text on the follow background.
            text = context.getString(if (followed) R.string.follow_status_followed else R.string.index_follow)
            setBackgroundResource(if (followed) R.drawable.search_msg_followed_btn_bg else R.drawable.search_msg_follow_bg)
        }
    }
}
