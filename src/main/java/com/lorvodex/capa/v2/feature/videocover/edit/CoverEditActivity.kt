package com.lorvodex.capa.v2.feature.videocover.edit

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.capa.coveredit.CoverEditBuilder

/**
 * The video cover editor; its page is the cover-edit component.
 */
class CoverEditActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return CoverEditBuilder(object : CoverEditBuilder.CoverEditDependency {}).build(parentViewGroup, this)
    }
}
