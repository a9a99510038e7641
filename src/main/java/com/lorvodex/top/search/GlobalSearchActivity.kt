/*
 * Hosts the search screen, whose component view SearchBuilder builds from an empty Callback2
 * dependency, this activity and the parent.
 */
package com.lorvodex.top.search

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.search.di.SearchBuilder
import xy.utils.device.InputUtils

class GlobalSearchActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? =
        SearchBuilder(Callback2()).build(parentViewGroup, this)

    override fun onPause() {
        super.onPause()
        // Hides the keyboard through the window's root view, so it is not left open while the
        // activity is paused.
        InputUtils.hideSoftInput(window.decorView)
    }

    class Callback2 : SearchBuilder.SearchDependency {

    }

}
