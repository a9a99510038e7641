/*
 * Binds a follow notification to its row view. bindUserInfo fills in the avatar, the nickname and
 * a formatted time line, then calls bindFollowStatus. bindFollowStatus switches the follow
 * button's background, label, text colour and leading icon between a followed look and a
 * not-followed look. Click streams for the button and for the whole row are exposed as
 * Observables. Views are looked up with findViewById on every call rather than cached.
 */
package message.follow.ui

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import message.time.TimeFormatter
import app.core.controller.ViewWrapper
import app.entities2.NotificationItem
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.message.R
import xy.utils.ext.throttleClicks
import fresco.extensions.loadUserImage
import io.reactivex.Observable
import skin.utils.SkinResourceUtils

class FollowMessageHolder(view: View) : ViewWrapper<View>(view) {
    val viewContext: Context
        get() = view.context

    fun followStatusClicks(): Observable<Unit> {
        // Each call performs a fresh lookup and returns a new stream, so callers should subscribe
        // once per bind rather than call this repeatedly.
        return view.findViewById<FrameLayout>(R.id.followStatusContainer).throttleClicks()
    }

    fun viewClicks(): Observable<Unit> {
        return view.throttleClicks()
    }

    fun bindFollowStatus(msg: NotificationItem) {
        // Status 1 or 2 means the user is already followed
        view.findViewById<FrameLayout>(R.id.followStatusContainer)
            .setBackgroundResource(if (msg.userInfo.followStatus == 1 || msg.userInfo.followStatus == 2) R.drawable.message_msg_followed_bg else R.drawable.message_msg_follow_bg)
        val followStatus = view.findViewById<TextView>(R.id.followStatus)
        followStatus.text =
            view.resources.getText(if (msg.userInfo.followStatus == 1 || msg.userInfo.followStatus == 2) R.string.follow_status_mutual_follow else R.string.follow_status_follow_back)
        followStatus.setTextColor(SkinResourceUtils.getSkinColor(if (msg.userInfo.followStatus == 1 || msg.userInfo.followStatus == 2) com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3 else com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite))
        val drawable = SkinResourceUtils.getSkinDrawable(R.drawable.message_follow_back)
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without this the icon would have empty bounds and would not show.
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Only the not-followed state shows the icon, placed on the left of the label.
        followStatus.setCompoundDrawables(
            if (msg.userInfo.followStatus == 1 || msg.userInfo.followStatus == 2) null else drawable,
            null,
            null,
            null
        )
    }

    fun bindUserInfo(msg: NotificationItem) {
        val userAvatar = view.findViewById<SimpleDraweeView>(R.id.userAvatar)
        // Both dimensions are 48dp converted to pixels with the system display metrics, so at a
        // density of 3.0 the image is requested at 144 by 144 pixels.
        userAvatar.loadUserImage(
            msg.userInfo.image, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics
            ).toInt()
        )
        val title = view.findViewById<TextView>(R.id.title)
        title.text = msg.userInfo.nickname
        val time = view.findViewById<TextView>(R.id.time)
        // msg.time is multiplied by 1000 before formatting, so a value of 60 reaches TimeFormatter
        // as 60000; the result fills the msg_follow format string.
        time.text = view.resources.getString(
            R.string.msg_follow,
            TimeFormatter.formatTimestamp(msg.time * 1000))
        bindFollowStatus(msg)
    }
}
