/*
 * Fills a follow-hint layout from an optional UserInfo: the avatar image, a description, a button
 * label and a leading icon. The follow status chooses between the follow-back and the plain follow
 * wording and icon. The class can be passed anywhere a (RelativeLayout) -> Unit is expected,
 * because invoke only delegates to bindFollowHint.
 */
package app.chat

import android.widget.RelativeLayout
import android.widget.TextView
import app.entities2.UserInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.message.R
import fresco.extensions.loadUserImage
import skin.utils.SkinResourceUtils

class FollowHintBinder(private val userInfo: UserInfo?) : (RelativeLayout) -> Unit {

    fun bindFollowHint(layout: RelativeLayout) {
        // With no user info, the layout is left exactly as it was.
        val wrapper = userInfo ?: return
        layout.apply {
            findViewById<SimpleDraweeView>(R.id.chatFollowUserAvatar)
                .loadUserImage(wrapper.image)

            // follow status "3" means the other user already follows, so offer a follow-back
            val followBack = wrapper.followStatus == "3"
            findViewById<TextView>(R.id.chatFollowHintDesc).text = if (followBack) "回关一下，继续畅聊" else "关注一下，更多精彩"

            findViewById<TextView>(R.id.chatFollowHintTv).text = if (followBack) "回关" else "关注"
            val hintRes = if (followBack) R.drawable.message_chat_follow_back_ic else R.drawable.message_chat_follow_ic
            // The drawable is resolved through SkinResourceUtils rather than loaded from resources
            // directly.
            val icon = SkinResourceUtils.getSkinDrawable(hintRes)

            // The relative variant puts the icon at the start edge, so it sits before the label
            // and mirrors in right-to-left layouts.
            findViewById<TextView>(R.id.chatFollowHintTv).setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        }
    }

    override fun invoke(layout: RelativeLayout) {
        bindFollowHint(layout)
    }
}
