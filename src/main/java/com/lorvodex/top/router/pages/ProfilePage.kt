package com.lorvodex.top.router.pages

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * A user's profile page (ProfileActivity) at one of its tabs; [toBundle] gives its extras.
 */
@Parcelize
class ProfilePage(val userId: String, val tab: String = "") : Page() {

    /** The link the router opens the page by. */
    val url: String
        get() = URL

    override fun getTarget(): Target = Target("com.lorvodex.top.profile.ProfileActivity")

    companion object {
        const val URL = "redtop://profile"
    }
}
