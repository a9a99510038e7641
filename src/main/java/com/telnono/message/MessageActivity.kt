/*
 * Hosts the message screen by choosing which component tree to build into the parent view group.
 * When it finishes, it sends the user back to the index screen.
 */
package com.telnono.message

import android.view.ViewGroup
import account.login.api.AccountManager
import app.base.HostActivity
import app.core.controller.ComponentView
import app.message.di.ComponentViewBuilder
import app.time.ActivityNavigator
import app.message.interact.InteractMsgBuilder
import com.lorvodex.top.message.LinkerParentComponent
import lib.builder.api.common.message.ItemFactory

class MessageActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // Opened at one of its lists (InteractMessagePage's "type"), the centre shows that list.
        if (intent.hasExtra("type")) {
            // Only the presence of the extra is checked here, not its value.
            return InteractMsgBuilder(LinkerParentComponent()).buildInteractMsg(parentViewGroup, this)
        }
        // Without the extra, the general message screen is built from MessageItemFactory.
        return (ComponentViewBuilder(MessageItemFactory()).build(parentViewGroup, this))
    }

    override fun finish() {
        // The flag is true when the user is logged in or stored account info exists. The index
        // screen is opened before super.finish closes this activity.
        ActivityNavigator.openIndexActivity(this, AccountManager.isLoggedIn || AccountManager.hasAccountInfo(), true)
        super.finish()
    }

    /**
     * Declares no members of its own.
     */
    class MessageItemFactory : ItemFactory
}
