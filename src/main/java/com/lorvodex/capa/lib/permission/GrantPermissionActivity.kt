package com.lorvodex.capa.lib.permission

import android.view.ViewGroup
import app.base.HostActivity
import app.capa.permission.GrantPermissionBuilder
import app.core.controller.ComponentView

/**
 * The storage and camera permission screen every creation entry passes first; its page is the
 * grant-permission component, which reads the entry's extras ("postMode", "source", ...).
 */
class GrantPermissionActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return GrantPermissionBuilder(object : GrantPermissionBuilder.Dependency {}).build(parentViewGroup, this)
    }
}
