/*
 * Hosts the chat screen by building its router component view. Like the message screen, it reopens
 * the index screen when closed.
 */
package com.telnono.message.im

import android.view.ViewGroup
import account.login.api.AccountManager
import app.base.HostActivity
import app.chat.ChatBuilder
import app.core.controller.ComponentView
import app.time.ActivityNavigator

class ChatActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return (ChatBuilder(ChatItemFactory()).buildRouter(parentViewGroup, this))
    }

    override fun finish() {
        // Runs before super.finish. The flag is true when the user is logged in or account info is
        // stored.
        ActivityNavigator.openIndexActivity(this, AccountManager.isLoggedIn || AccountManager.hasAccountInfo(), true)
        super.finish()
    }

    /**
     * Declares no members of its own.
     */
    class ChatItemFactory : ChatBuilder.ChatParentComponent
}
