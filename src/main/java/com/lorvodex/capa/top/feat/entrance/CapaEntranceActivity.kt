/*
 * Hosts the capture entrance screen: the component view comes from a builder given a dependency
 * callback and this activity, and the presenter is initialized after the base onCreate. The first
 * back press is withheld from the base handler, and later ones reach it.
 */
package com.lorvodex.capa.top.feat.entrance

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.platform.capa.common.init.ExecutorProvider
import app.statusbar.StatusBarHelper
import capa.top.entrance.presenter.CapaEntranceBuilder

class CapaEntranceActivity : HostActivity(), ExecutorProvider {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return CapaEntranceBuilder(EntranceCallback()).build(parentViewGroup, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window is configured before any base-class setup.
        StatusBarHelper.enableCutoutOverlay(window)
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    /**
     * Set by the first back press and never reset, so every later back press in this instance goes
     * to super.
     */
    private var backPressSeen = false

    /**
     * Repeated key events, null events and other keys always fall through to super, even before
     * the first press is recorded.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The first back press is not handed to the default handling
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0 && !backPressSeen) {
            backPressSeen = true
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    class EntranceCallback : CapaEntranceBuilder.CapaEntranceDependency
}
