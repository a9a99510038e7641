package com.lorvodex.capa.v2.feature.post.v2

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import capa.post.inject.PostPageBuilder

/**
 * The post-note page; its page is the post component over the current creation session.
 */
class CapaPostNoteActivityV2 : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return PostPageBuilder(object : PostPageBuilder.PostPageDependency {}).build(parentViewGroup, this)
    }
}
