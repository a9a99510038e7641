/*
 * Gives typed access to the profile header's child views by id. Each getter calls findViewById
 * again on every read, so no view is held in a field and each read walks the view tree.
 */
package com.lorvodex.top.profile.userInfo.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.top.profile.R

/**
 * The user part of a profile's header (profile_user_info_user_layout); its parts by id.
 */
class ProfileUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * A Fresco drawee view, so the avatar is set on it through Fresco rather than as a plain
     * image.
     */
    val profileUserImage: SimpleDraweeView get() = findViewById(R.id.profileUserImage)
    val profileUserName: TextView get() = findViewById(R.id.profileUserName)
    val profileUserDesc: TextView get() = findViewById(R.id.profileUserDesc)
    val profileEditBtn: View get() = findViewById(R.id.profileEditBtn)
    val tagLayout: LinearLayout get() = findViewById(R.id.tagLayout)
    /**
     * The follow count has a layout property of its own beside its text. The layout is typed as
     * View, so only View members such as click listeners or visibility are reachable through it.
     */
    val profileFollowCountLayout: View get() = findViewById(R.id.profileFollowCountLayout)
    val profileFollowCount: TextView get() = findViewById(R.id.profileFollowCount)
    val profileFansCountLayout: View get() = findViewById(R.id.profileFansCountLayout)
    val profileFansCount: TextView get() = findViewById(R.id.profileFansCount)
    /**
     * Likes have only a count text, with no layout property beside it.
     */
    val profileLikesCount: TextView get() = findViewById(R.id.profileLikesCount)
    /**
     * The row of follow and message buttons; followBtnLayout is given as a View apart from the
     * followBtn text.
     */
    val followAndIMLayout: LinearLayout get() = findViewById(R.id.followAndIMLayout)
    val followBtnLayout: View get() = findViewById(R.id.followBtnLayout)
    val followBtn: TextView get() = findViewById(R.id.followBtn)
    val profileIMBtn: TextView get() = findViewById(R.id.profileIMBtn)
}
