/*
 * Binds one like notification into a list row. It loads the avatar and the cover at 48dp, fills
 * the name with the title and time, and shapes the time margin and comment block by notification
 * type. It also exposes throttled click streams, one for the whole row and one merging avatar and
 * name taps.
 */
package app.message.like.di

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import message.time.TimeFormatter
import app.core.controller.ViewWrapper
import app.entities2.NotificationItem
import com.telnono.message.R
import fresco.extensions.loadImageRoundRect
import fresco.extensions.loadUserImage
import fresco.extensions.resolveViewString
import kotlinx.android.synthetic.main.top_message_like_item.view.*
import io.reactivex.Observable
import xy.utils.ext.applyIf
import xy.utils.ext.throttleClicks

// Converts a dp value to pixels using the system display metrics.
private fun Float.dp2px(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * Wraps a single inflated row view; bindMessage is called for each item bound to the row.
 */
class LikeMessagePresenter(view: View) : ViewWrapper<View>(view) {

    // Fields are reassigned on every call, so a recycled row does not keep text from the item it
    // showed before.
    fun bindMessage(item: NotificationItem) {
        view.userAvatar.loadUserImage(item.userInfo.image,
                48f.dp2px().toInt(), 48f.dp2px().toInt())
        view.coverImage.loadImageRoundRect(item.itemInfo.image,
            48f.dp2px().toInt(), 48f.dp2px().toInt(), 12f.dp2px().toFloat())
        if (item.type == "liked/comment") {
            view.userName.text = item.userInfo.nickname
            view.userName.maxLines = 1
            // The timestamp is multiplied by 1000 before formatting, so 1700000000 becomes
            // 1700000000000, treating item.time as seconds.
            view.time.text = "${item.title}  ${TimeFormatter.formatTimestamp(item.time * 1000)}"
        } else {
            view.userName.text = item.userInfo.nickname
            view.userName.maxLines = 1
            view.time.text = "${item.title}  ${TimeFormatter.formatTimestamp(item.time * 1000)}"
        }

        (view.time.layoutParams as? RelativeLayout.LayoutParams)?.let { rl ->
            val bottomMargin = if (item.type == "liked/comment") 0 else 17f.dp2px().toInt()
            // 17dp becomes 34px on a density-2 screen; comment rows get zero so the comment block
            // sits directly beneath.
            rl.bottomMargin = bottomMargin
            // Reassigning the params makes the view request a new layout so the margin change
            // takes effect.
            view.time.layoutParams = rl
        }

        view.commentLayout.applyIf(item.type == "liked/comment") {
            // A status of 0 shows the prefixed comment; any other status shows the description
            // text from illegalInfo instead.
            view.comment.text = if (item.commentInfo.illegalInfo.status == 0) {
                // Drawables are cleared only in this branch; the other branch leaves existing ones
                // in place.
                view.comment.setCompoundDrawables(null, null, null, null)
                SpannableStringBuilder().append(
                    resolveViewString(R.string.top_message_my_comment))
                    .append(item.commentInfo.content)
            } else {
                item.commentInfo.illegalInfo.desc
            }
        }
    }

    fun viewClicks() = view.throttleClicks()
    fun avatarAndNameClicks() = Observable.merge(
        view.userAvatar.throttleClicks(),
        view.userName.throttleClicks()
    )
}
