package com.lorvodex.top.router.pages

import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * The message centre (MessageActivity) at one list of interactions ("likes", "new_follow",
 * "comment_and_at"), with the number of unread ones.
 */
@Parcelize
class InteractMessagePage(val type: String, val unreadCount: Int) : Page() {

    override val url: String
        get() = "redtop://message"

    override fun getTarget(): Target = Target("com.telnono.message.MessageActivity")
}
