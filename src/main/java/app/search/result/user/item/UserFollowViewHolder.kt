/*
 * Wraps one search-result row view, gives out its click streams, and fills in the avatar,
 * nickname, follow button and fans count from a User2. bindUser sets the avatar and name, then
 * calls bindFollowState, which can also be called alone to refresh just the follow button and fans
 * line.
 */
package app.search.result.user.item

import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.User2
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.search.R
import fresco.extensions.loadUserImage
import account.login.check.throttleLoginCheckClicks
import io.reactivex.Observable
import xy.utils.ext.ViewUtils
import xy.utils.ext.throttleClicks

class UserFollowViewHolder(view: View) : ViewWrapper<View>(view) {

    fun followClicks(): Observable<Unit> {
        // Follow taps use throttleLoginCheckClicks rather than the plain throttling used for row
        // taps.
        return view.findViewById<TextView>(R.id.mSearchUserTvFollow).throttleLoginCheckClicks()
    }

    fun bindFollowState(user: User2) {
        // Label, background and text style are all set in both branches, so a recycled row never
        // keeps the other state's look.
        if (user.followed.not()) {
            view.findViewById<TextView>(R.id.mSearchUserTvFollow).run {
                text = view.context.getString(R.string.index_follow)
                setBackgroundResource(R.drawable.search_msg_follow_bg)
                setTextAppearance(view.context, R.style.searchUserFollowBtnText)
            }
        } else {
            view.findViewById<TextView>(R.id.mSearchUserTvFollow).run {
                text = view.context.getString(R.string.follow_status_followed)
                setBackgroundResource(R.drawable.search_msg_followed_btn_bg)
                setTextAppearance(view.context, R.style.searchUserFollowedBtnText)
            }
        }
        // The fans text goes through ViewUtils.updateIf with fansCount > 0 as its condition, so a
        // user with 12 fans gets the formatted count string.
        ViewUtils.updateIf(view.findViewById<TextView>(R.id.mSearchUserTvDesc), user.fansCount > 0, {
            text = view.context.getString(R.string.search_user_fans_count, user.fansCount)
        })
    }

    fun itemClicks(): Observable<Unit> {
        // Taps anywhere on the row root are throttled but not login-checked.
        return view.throttleClicks()
    }

    fun bindUser(user: User2) {
        view.findViewById<SimpleDraweeView>(R.id.mSearchUserAvAvatar).loadUserImage(user.image)
        view.findViewById<TextView>(R.id.mSearchUserTvName).text = user.nickname
        // Runs last, so one bind covers every field of the row.
        bindFollowState(user)
    }

}
