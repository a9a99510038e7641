/*
 * Wraps a follow-list row view and fills it in from a User2, setting the avatar, nickname,
 * optional description and follow button. It also exposes click streams for the row and its follow
 * button. bindUser always ends by calling updateFollowButton, so the follow button's look always
 * matches the bound user.
 */
package app.profile.follow2

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.User2
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.top.profile.R
import fresco.extensions.loadUserImage
import skin.utils.SkinResourceUtils
import xy.utils.ext.setVisible
import xy.utils.ext.throttleClicks

class FollowItemViewHolder(view: View) : ViewWrapper<View>(view) {

    /**
     * The button is looked up again on each call, so each call builds a new click stream.
     */
    fun followStatusClicks() = view.findViewById<TextView>(R.id.followStatus).throttleClicks()

    fun itemClicks() = view.throttleClicks()

    fun updateFollowButton(user: User2) {
        val followStatus = view.findViewById<TextView>(R.id.followStatus)
        // Only fstatus values 1 and 2 give the followed look. Every other value, including 0 or an
        // unknown code, shows the follow prompt.
        when (user.fstatus) {
            1, 2 -> {
                followStatus.text = view.resources.getString(R.string.follow_status_followed)
                followStatus.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3))
                followStatus.setBackgroundResource(R.drawable.profile_followed_bg)
            }
            else -> {
                followStatus.text = view.resources.getString(R.string.index_follow)
                followStatus.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite))
                followStatus.setBackgroundResource(R.drawable.profile_follow_bg)
            }
        }
    }

    fun bindUser(user: User2) {
        val avatar = view.findViewById<SimpleDraweeView>(R.id.userAvatar)
        // 42dp converted to pixels
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics).toInt()
        avatar.loadUserImage(user.image,
                width, width)
        view.findViewById<TextView>(R.id.userName).text = user.nickname
        // A description that is empty or only whitespace keeps the view hidden. The block sets the
        // text only alongside the visibility call.
        view.findViewById<TextView>(R.id.desc).setVisible(!user.desc.isBlank()) {
            text = user.desc
        }
        updateFollowButton(user)
    }
}
