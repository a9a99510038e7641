/*
 * Hosts the interactive message screen: createComponentView builds its root component through
 * InteractMsgBuilder, with a new LinkerParentComponent as the dependency.
 */
package com.lorvodex.top.message

import android.view.ViewGroup

import app.core.controller.ComponentView
import app.base.HostActivity
import app.message.interact.InteractMsgBuilder

class MsgActivity : HostActivity() {

    public override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *> {
        return InteractMsgBuilder(LinkerParentComponent()).buildInteractMsg(parentViewGroup, this)
    }
}
