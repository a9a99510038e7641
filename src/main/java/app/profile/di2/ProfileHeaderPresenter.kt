/*
 * Fills the header of a ProfileUserView from a UserInfo and exposes the header's taps as
 * Observables. Each bind method writes its own set of views (the follow and message buttons, the
 * three counters, and the avatar, name, bio, edit button and tags), so they can be called in any
 * order. The click methods hand back streams for callers to subscribe to: counter taps use
 * throttleClicks, while follow, message and edit taps use throttleLoginCheckClicks.
 */
package app.profile.di2

import android.content.res.Resources
import android.util.TypedValue
import android.widget.LinearLayout
import app.core.controller.ViewWrapper
import app.entities2.UserInfo
import app.entities2.isFollow
import app.profile.widget.TagView
import app.time.formatCountLocalized
import account.login.api.AccountManager
import account.login.check.throttleLoginCheckClicks
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.userInfo.user.ProfileUserView
import com.lorvodex.xhstheme.R.color
import fresco.extensions.loadUserImage
import io.reactivex.Observable
import skin.utils.SkinResourceUtils
import xy.utils.ext.ViewUtils
import xy.utils.ext.throttleClicks

class ProfileHeaderPresenter(view: ProfileUserView) : ViewWrapper<ProfileUserView>(view) {

    // 更新关注状态 关注按钮
    fun bindFollowButtons(isMe: Boolean, userProfile: UserInfo) {

        // The follow and message pair is shown only when isMe is false, and the styling in this
        // lambda belongs to that case.
        ViewUtils.setVisibleIf(view.followAndIMLayout, !isMe) {
            // 默认状态，关注按钮灰色背景、白色文字
            var bgFollow = R.drawable.profile_btn_bg_gray_level1
            var colorFollow = color.xhsTheme_colorWhite

            // 私信按钮白色背景、黑色文字
            var bgIm = R.drawable.profile_btn_bg_white
            var colorIm = color.xhsTheme_colorBlack

            // 重新计算比例
            var followLayoutParamsWeight = 3f
            var imLayoutParamsWeight = 2f

            // 已关注
            if (userProfile.isFollow() || userProfile.blocked) {
                bgFollow = R.drawable.profile_btn_bg_gray_level6
                colorFollow = color.xhsTheme_colorBlack
                bgIm = R.drawable.profile_btn_bg_gray_level1
                colorIm = color.xhsTheme_colorWhite
                followLayoutParamsWeight = 2f
                imLayoutParamsWeight = 3f
            }

            view.profileIMBtn.apply {
                setBackgroundResource(bgIm)
                setTextColor(SkinResourceUtils.getSkinColor(colorIm))
                // Reassigning a copied LayoutParams makes the view lay out again with the new
                // weight. The 13dp margin is converted with system display metrics, not the view's
                // own.
                layoutParams = LinearLayout.LayoutParams(layoutParams).apply {
                    weight = imLayoutParamsWeight
                    marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 13f, Resources.getSystem().displayMetrics
                    ).toInt()
                }
            }
            view.followBtnLayout.apply {
                setBackgroundResource(bgFollow)
                layoutParams = LinearLayout.LayoutParams(layoutParams).apply {
                    weight = followLayoutParamsWeight
                }
            }
            view.followBtn.apply {
                setTextColor(SkinResourceUtils.getSkinColor(colorFollow))
                // A blocked user always shows the unblock label. Otherwise followStatus "1", "2"
                // and "3" pick the mutual, followed and follow-back texts, and any other value
                // falls back to plain follow.
                text = if (userProfile.blocked) {
                    resources.getString(R.string.user_remove_block)
                } else {
                    when (userProfile.followStatus) {
                        "1" -> resources.getString(R.string.text_mutual_follow)
                        "2" -> resources.getString(R.string.text_followed)
                        "3" -> resources.getString(R.string.text_follow_back)
                        else -> resources.getString(R.string.text_follow)
                    }
                }
            }
        }
    }

    // 更新 关注数 粉丝数  被喜欢数
    fun bindStats(userProfile: UserInfo) {
        // Each counter is formatted the same way, passing "0" to formatCountLocalized.
        view.profileFollowCount.text = userProfile.followCount.formatCountLocalized("0")
        view.profileFansCount.text = userProfile.fansCount.formatCountLocalized("0")
        view.profileLikesCount.text = userProfile.likeCount.formatCountLocalized("0")
    }

    // 更新 头像  用户名  描述
    fun bindUserProfile(userProfile: UserInfo) {
        // The avatar is requested at 80dp square, converted to pixels.
        view.profileUserImage.loadUserImage(
            userProfile.image,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics).toInt()
        )
        view.profileUserName.text = userProfile.nickname
        // On the signed-in user's own profile the bio row is shown even when empty, so the prompt
        // appears. On other profiles it needs non-blank text.
        ViewUtils.setVisibleIf(
            view.profileUserDesc,
            AccountManager.isCurrentUser(userProfile.id) || userProfile.desc.isNotBlank()
        ) {
            // This uses isEmpty rather than isBlank, so a whitespace-only bio on one's own profile
            // is shown as-is instead of the prompt.
            text = if (userProfile.desc.isEmpty()) "填写个人简介更容易被关注" else userProfile.desc
        }

        ViewUtils.setVisible(view.profileEditBtn, AccountManager.isCurrentUser(userProfile.id))
        ViewUtils.setVisibleIf(view.tagLayout, userProfile.tags.size > 0) {
            // Old tags are cleared first so repeated binds don't stack duplicates. Icon and name
            // are flagged shown only when non-empty, and every tag after the first gets a start
            // margin of 4.
            removeAllViews()
            userProfile.tags.forEachIndexed { index, tag ->
                addView(TagView(context).apply {
                    setIcon(tag.icon, tag.icon.length > 0)
                    setName(tag.name, tag.name.length > 0)
                    enterIcon = tag.showArrow
                    startMargin = if (index > 0) 4 else 0
                })
            }
        }
    }


    // 粉丝数 的点击事件
    fun fansClicks(): Observable<Unit> = view.profileFansCountLayout.throttleClicks()

    // 关注数 的点击事件
    fun followCountClicks(): Observable<Unit> = view.profileFollowCountLayout.throttleClicks()

    // 关注 按钮的点击事件
    fun followButtonClicks(): Observable<Unit> = view.followBtnLayout.throttleLoginCheckClicks()

    // 聊天 按钮的点击事件
    fun imClicks(): Observable<Unit> = view.profileIMBtn.throttleLoginCheckClicks()

    // 编辑资料 的点击事件
    fun editClicks(): Observable<Unit> = view.profileEditBtn.throttleLoginCheckClicks()
}
