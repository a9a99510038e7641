/*
 * Hosts the knowledge detail screen. The host gets its root view from createComponentView, which
 * the builder wires with an empty callback. Closing the activity opens the index screen first.
 */
package com.lorvodex.top.knowledge.detail

import android.view.ViewGroup
import app.core.controller.ComponentView
import account.login.api.AccountManager
import knowledge.detail.KnowledgeDetailBuilder
import app.time.ActivityNavigator
import app.base.HostActivity

class KnowledgeDetailActivity : HostActivity() {

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *> {
        return KnowledgeDetailBuilder(DetailCallback())
            .buildRouter(parentViewGroup, this)
    }

    override fun finish() {
        // Opens the index screen before the normal finish. The second argument is true when the
        // user is logged in or account info exists, and the third is always true.
        ActivityNavigator.openIndexActivity(this, (AccountManager.isLoggedIn || AccountManager.hasAccountInfo()), true)
        super.finish()
    }

    class DetailCallback: KnowledgeDetailBuilder.ParentComponent {

    }
}
