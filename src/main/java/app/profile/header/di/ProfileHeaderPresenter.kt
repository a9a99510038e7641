/*
 * Drives the profile page's top bar: it loads the small avatar, picks the follow button's label
 * and colours from a UserInfo, tints the bar background, and slides the avatar, follow button and
 * right action button with 300 ms translationY animations. Views are looked up by id from the
 * wrapped view on every call, so no view references are kept. The only stored state is the lazily
 * read default title-bar colour. Click streams for the three buttons are returned as Observables
 * for the caller to subscribe to.
 */
package app.profile.header.di

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import account.login.api.AccountManager
import account.login.check.throttleLoginCheckClicks
import app.core.controller.ViewWrapper
import app.entities2.UserInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.top.profile.ProfileActivity
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.userInfo.header.ProfileHeaderView
import com.lorvodex.utils.XYUtilsCenter
import fresco.extensions.loadImage
import fresco.extensions.showIf
import io.reactivex.Observable
import skin.utils.SkinResourceUtils
import xy.utils.device.ColorParser
import xy.utils.ext.throttleClicks

class ProfileHeaderPresenter(view: ProfileHeaderView) : ViewWrapper<ProfileHeaderView>(view) {

    /**
     * Resolved once, on the first setBarBackground call, then reused as the fallback colour handed
     * to ColorParser.
     */
    private val titleBarDefaultColor: Int by lazy {
        SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhitePatch1)
    }

    /**
     * Always starts from 0 rather than the current offset, so calling this on an already hidden
     * avatar snaps it back to 0 before it slides down 50dp again.
     */
    fun hideActionBarAvatar() {

        val actionBarAvatar: SimpleDraweeView = view.findViewById<View>(R.id.actionBarAvatar) as SimpleDraweeView

        ObjectAnimator.ofFloat(actionBarAvatar, "translationY", 0f, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics))
                .setDuration(300)
                .start()

    }

    /**
     * Starts from the avatar's current offset, so it reverses a full or partial hide without a
     * jump.
     */
    fun showActionBarAvatar() {

        val actionBarAvatar: SimpleDraweeView = view.findViewById<View>(R.id.actionBarAvatar) as SimpleDraweeView

        ObjectAnimator.ofFloat(actionBarAvatar, "translationY", actionBarAvatar.translationY, 0f)
                .setDuration(300)
                .start()

    }

    /**
     * Blocked takes priority over any followStatus. Statuses "1" and "2" share the message label,
     * "3" gets the follow-back label, and anything else, such as "0", "4" or null, falls to the
     * plain follow label.
     */
    fun updateFollowButton(userInfo: UserInfo) {
        val followStatusBtn: TextView = view.findViewById<View>(R.id.followStatusBtn) as TextView
        if (userInfo.blocked) {
            followStatusBtn.text = followStatusBtn.resources.getString(R.string.user_remove_block)
            followStatusBtn.setBackgroundResource(R.drawable.profile_btn_bg_gray_level6)
            followStatusBtn.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorBlack))
        } else {
            when {
                userInfo.followStatus == "1" || userInfo.followStatus == "2" -> {
                    followStatusBtn.text = followStatusBtn.resources.getString(R.string.profile_im)
                    followStatusBtn.setBackgroundResource(R.drawable.profile_btn_bg_white)
                    followStatusBtn.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorBlack))
                }
                userInfo.followStatus == "3" -> {
                    followStatusBtn.text = followStatusBtn.resources.getString(R.string.text_follow_back)
                    followStatusBtn.setBackgroundResource(R.drawable.profile_btn_bg_gray_level1)
                    followStatusBtn.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite))
                }
                else -> {
                    followStatusBtn.text = followStatusBtn.resources.getString(R.string.text_follow)
                    followStatusBtn.setBackgroundResource(R.drawable.profile_btn_bg_gray_level1)
                    followStatusBtn.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite))
                }
            }
        }
    }

    fun bindUserInfo(userInfo: UserInfo, shouldShowBackBtn: Boolean) {
        val actionBarAvatar: SimpleDraweeView = view.findViewById<View>(R.id.actionBarAvatar) as SimpleDraweeView
        // 28dp converted with the system display metrics; at a density of 3.0 this gives 84 px,
        // used as both resize bounds for the avatar image.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics).toInt()
        actionBarAvatar.loadImage(imageUrl = userInfo.image, resizeWidth = size, resizeHeight = size)
        updateFollowButton(userInfo)

        val actionRightBtn: ImageView = view.findViewById<View>(R.id.actionRightBtn) as ImageView
        // Own profile gets the settings icon, anyone else's profile gets the more icon.
        if (AccountManager.isCurrentUser(userInfo.id)) {
            actionRightBtn.setImageResource(R.drawable.profile_settings_ic)
        } else {
            actionRightBtn.setImageResource(R.drawable.profile_more_ic)
        }

        // The back button shows when the top activity is a ProfileActivity, or when the caller
        // asks for it.
        val activity = XYUtilsCenter.getTopActivity() is ProfileActivity

        val actionLeftBtn: ImageView = view.findViewById<View>(R.id.actionLeftBtn) as ImageView
        actionLeftBtn.showIf(activity || shouldShowBackBtn)
    }

    /**
     * The alpha argument scales the parsed colour's own alpha instead of replacing it.
     */
    fun setBarBackground(color: String, alpha: Float) {
        val safeColor = ColorParser.parseColor(color, titleBarDefaultColor)
        view.setBackgroundColor(withAlpha(safeColor, alpha))
    }

    /**
     * For example, opaque white with fraction 0.5 gives alpha 255 × 0.5 = 127.5, truncated to 127,
     * with the RGB values unchanged.
     */
    private fun withAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        return Color.argb((fraction * Color.alpha(color)).toInt(), red, green, blue)
    }


    /**
     * Follow clicks go through the login-check throttle, while the left and right buttons use
     * plain throttleClicks.
     */
    fun followStatusClicks(): Observable<Unit> =
            view.findViewById<View>(R.id.followStatusBtn).throttleLoginCheckClicks()

    /**
     * Only an offset of exactly 0 counts as shown. With isShow true and an offset of 20, the
     * button animates back to 0. With isShow false and an offset of 20, the method returns without
     * animating.
     */
    fun animateActionRightBtn(isShow: Boolean) {
        val actionRightBtn: ImageView = view.findViewById<View>(R.id.actionRightBtn) as ImageView
        // Already in the requested state
        if (isShow == (actionRightBtn.translationY == 0f)) {
            return
        }
        // The hide path starts from 0, not from the current offset, but the early return above
        // means it only runs when the offset is already 0.
        val animSet = AnimatorSet()
        animSet.playTogether(
                ObjectAnimator.ofFloat(view.findViewById<View>(R.id.actionRightBtn) as ImageView,
                        "translationY",
                        if (isShow) (view.findViewById<View>(R.id.actionRightBtn) as ImageView).translationY else 0f,
                        if (isShow) 0f else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics)
                )
        )
        animSet.duration = 300
        animSet.start()
    }

    /**
     * The follow button rises from its current offset to 0 while the right button drops from 0 to
     * 50dp, so the follow button takes the right button's place.
     */
    fun showFollowStatusBtn() {
        val animSet = AnimatorSet()
        animSet.playTogether(
                ObjectAnimator.ofFloat(view.findViewById<View>(R.id.followStatusBtn) as TextView,
                        "translationY",
                        (view.findViewById<View>(R.id.followStatusBtn) as TextView).translationY,
                        0f
                ),
                ObjectAnimator.ofFloat(view.findViewById<View>(R.id.actionRightBtn) as ImageView,
                        "translationY",
                        0f,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics)
                )
        )
        animSet.duration = 300
        animSet.start()
    }

    /**
     * This reverses showFollowStatusBtn. The follow button drops 48dp starting from 0, while the
     * right button returns from its current offset to 0.
     */
    fun animateToActionButtons() {
        val animSet = AnimatorSet()
        animSet.playTogether(
                ObjectAnimator.ofFloat(view.findViewById<View>(R.id.followStatusBtn) as TextView,
                        "translationY",
                        0f,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics)
                ),
                ObjectAnimator.ofFloat(view.findViewById<View>(R.id.actionRightBtn) as ImageView,
                        "translationY",
                        (view.findViewById<View>(R.id.actionRightBtn) as ImageView).translationY,
                        0f
                )
        )
        animSet.duration = 300
        animSet.start()
    }

    /**
     * Left and right clicks are throttled without a login check, so they fire for signed-out users
     * too.
     */
    fun actionLeftBtnClicks(): Observable<Unit> =
            view.findViewById<View>(R.id.actionLeftBtn).throttleClicks()

    fun actionRightBtnClicks(): Observable<Unit> =
            view.findViewById<View>(R.id.actionRightBtn).throttleClicks()

}
