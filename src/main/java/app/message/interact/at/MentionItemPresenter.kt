/*
 * Fills one list row for a mention notification and exposes throttled click streams for the row
 * and its controls. bindMessage sets the avatar, cover, time, title and comment text, then calls
 * bindEngagementState. bindEngagementState can also be called on its own to refresh only the like
 * and reply controls. Every view is looked up with findViewById on the wrapped view at each call.
 */
package app.message.interact.at

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.NotificationItem
import app.time.formatCountLocalized
import fresco.extensions.loadImageRoundRect
import fresco.extensions.loadUserImage
import skin.utils.SkinResourceUtils
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks
import message.time.TimeFormatter
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.message.R
import io.reactivex.Observable
import com.lorvodex.xhstheme.R as ThemeR

class MentionItemPresenter(view : View) : ViewWrapper<View>(view) {
    fun bindMessage(msg : NotificationItem){

        // The avatar is requested as a 42dp square, converted to pixels with the system display
        // metrics rather than the view's own context.
        view.findViewById<SimpleDraweeView>(R.id.userAvatar).loadUserImage(msg.userInfo.image,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,42f,Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,42f,Resources.getSystem().displayMetrics).toInt())

        // The cover uses the same 42dp square; the 4dp corner radius stays a float while the sizes
        // are truncated to Int.
        view.findViewById<SimpleDraweeView>(R.id.coverImage).loadImageRoundRect(msg.itemInfo.image,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,42f,Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,42f,Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4f,Resources.getSystem().displayMetrics))

        // msg.time is multiplied by 1000 before formatting, so a stored 1500 is passed as 1500000.
        view.findViewById<TextView>(R.id.time).text = TimeFormatter.formatTimestamp(msg.time*1000)

        // The title shown is the nickname, one space, then msg.title.
        view.findViewById<TextView>(R.id.title).text = "${msg.userInfo.nickname} ${msg.title}"

        // A flagged comment shows the moderation description instead of its content
        view.findViewById<TextView>(R.id.comment).showIf(msg.type == "mention/comment"){
            // Any nonzero status counts as flagged; only status 0 shows the real content.
            text = if(msg.commentInfo.illegalInfo.status != 0) msg.commentInfo.illegalInfo.desc else msg.commentInfo.content
        }

        bindEngagementState(msg)
    }

    /**
     * The engagement row uses the same test as the comment text: only comment mentions with status
     * 0 get reply and like controls.
     */
    fun bindEngagementState(msg : NotificationItem){
        view.findViewById<LinearLayout>(R.id.commentEngagesLayout).showIf(msg.type == "mention/comment" && msg.commentInfo.illegalInfo.status == 0){
            view.findViewById<TextView>(R.id.btnReply).text = "回复"
            // The icon drawable and tint chosen here must match the text colour chosen below for
            // the same liked state: red when liked, grey level 3 otherwise.
            if(msg.commentInfo.liked){
                SkinResourceUtils.setImageSkinDefault(view.findViewById<ImageView>(R.id.likeIcon),ThemeR.drawable.liked_f,ThemeR.color.xhsTheme_colorRed)
            }else{
                SkinResourceUtils.setImageSkinDefault(view.findViewById<ImageView>(R.id.likeIcon),ThemeR.drawable.like_b,ThemeR.color.xhsTheme_colorGrayLevel3)
            }

            view.findViewById<TextView>(R.id.likeText).text = msg.commentInfo.likeCount.formatCountLocalized("赞")
            view.findViewById<TextView>(R.id.likeText).setTextColor(SkinResourceUtils.getSkinColor(if(msg.commentInfo.liked) ThemeR.color.xhsTheme_colorRed else ThemeR.color.xhsTheme_colorGrayLevel3))
        }
    }

    fun itemClicks() = view.throttleClicks()

    /**
     * Taps on the like icon and on the like text are merged into one stream, so subscribers cannot
     * tell which one was tapped.
     */
    fun likeClicks()= Observable.merge(view.findViewById<ImageView>(R.id.likeIcon).throttleClicks(),view.findViewById<TextView>(R.id.likeText).throttleClicks())

    fun replyClicks() = view.findViewById<TextView>(R.id.btnReply).throttleClicks()

    fun avatarClicks() = view.findViewById<SimpleDraweeView>(R.id.userAvatar).throttleClicks()

    fun coverClicks() = view.findViewById<SimpleDraweeView>(R.id.coverImage).throttleClicks()

}
