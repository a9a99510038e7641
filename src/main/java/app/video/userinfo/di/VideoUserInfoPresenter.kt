/*
 * Binds a note author's details into the video user-info view and turns taps on it into a stream
 * of actions. bind fills in the name, its width limit, the follow button and the avatar from a
 * NoteItem. clickEvents merges taps on the follow button, name and avatar into ExecutorProvider
 * values. Child views are looked up by id on every call.
 */
package app.video.userinfo.di

import android.content.res.Resources
import android.util.TypedValue
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.NoteItem
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.user.VideoUserInfoView
import account.login.api.AccountManager
import account.login.check.throttleLoginCheckClicks
import fresco.extensions.loadUserImage
import io.reactivex.Observable
import xy.utils.device.DisplayUtils
import xy.utils.ext.bindIf
import xy.utils.ext.setVisible
import xy.utils.ext.throttleClicks

class VideoUserInfoPresenter(view: VideoUserInfoView) : ViewWrapper<VideoUserInfoView>(view) {

    /**
     * Each call builds new click streams, and the merged stream emits actions in the order the
     * taps arrive.
     */
    fun clickEvents(): Observable<ExecutorProvider> {
        val followStatus = view.findViewById<TextView>(R.id.followStatus)
        val userName = view.findViewById<TextView>(R.id.userName)
        val userAvatar = view.findViewById<SimpleDraweeView>(R.id.userAvatar)

        // Only the follow tap goes through the login-checking throttle. Name and avatar taps both
        // map to USER_CLICK, so subscribers cannot tell them apart.
        fun clickFollow() = followStatus.throttleLoginCheckClicks().map { ExecutorProvider.FOLLOW_CLICK }
        fun clickUserName() = userName.throttleClicks().map { ExecutorProvider.USER_CLICK }
        fun clickUserAvatar() = userAvatar.throttleClicks().map { ExecutorProvider.USER_CLICK }

        return Observable.merge(clickFollow(), clickUserName(), clickUserAvatar())
    }

    fun setVisibility(isShow: Boolean) {
        view.setVisible(isShow)
    }

    /**
     * The follow button is visible only while the author is not followed, so a followed author
     * shows no button.
     */
    fun setFollowStatus(isFollowed: Boolean) {
        val followStatus = view.findViewById<TextView>(R.id.followStatus)
        followStatus.setVisible(!isFollowed)
    }

    /**
     * The name's maximum width is the screen width minus 140dp (30+36+16+58), with each part
     * converted and truncated separately. For example, at density 3 on a 1080px screen:
     * 1080-90-108-48-174 = 660px. The follow-status block is bound only under the condition that
     * the author is not the current account.
     */
    fun bind(data: NoteItem) {
        val userName = view.findViewById<TextView>(R.id.userName)

        // 修改用户名
        userName.text = "@${data.user.nickname}"
        // 根据屏幕宽度限制用户名最大宽度
        userName.maxWidth = DisplayUtils.getScreenWidth() -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt() -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics).toInt() -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt() -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58f, Resources.getSystem().displayMetrics).toInt()
        // 更新关注状态
        view.findViewById<TextView>(R.id.followStatus).bindIf(
            !AccountManager.isCurrentUser(data.user.id)
        ) { setFollowStatus(data.user.followed) }
        // 加载 Avatar
        val userAvatar = view.findViewById<SimpleDraweeView>(R.id.userAvatar)
        userAvatar.loadUserImage(data.user.image)
    }
}
