/*
 * Hosts the video editor: it builds the editing component around a CapaEditState it keeps for
 * getObjectGraph, and hooks lifecycle callbacks to keep the screen on, report resumes, restyle the
 * status bar on focus and reset the tip guide on destroy.
 */
package com.lorvodex.capa.v2.feature.videoedit

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import app.base.HostActivity
import app.capa.text.input.EditTipGuide
import app.capa.videoedit.VideoEditInitializer
import app.capa.videoedit.di.graph.CapaEditState
import app.capa.videoedit.di.ImageCropMembersInjector
import app.core.controller.ComponentView
import app.platform.capa.common.init.ExecutorProvider
import app.statusbar.StatusBarHelper
import lib.kit.monitor.page.lifecycle.ResumeMonitor

class VideoEditActivityV3 : HostActivity(), ExecutorProvider {

    /**
     * Set only in createComponentView; calling getObjectGraph before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _objectGraph: CapaEditState

    public override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // Each call replaces the previous state with a new one tied to the application context,
        // not the activity.
        _objectGraph = CapaEditState(this.applicationContext)
        val injector = ImageCropMembersInjector(ObjectGraphListener())
        return injector.createComponent(
            parentViewGroup,
            this,
            _objectGraph
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun getObjectGraph(): CapaEditState {
        return _objectGraph
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Runs before super.onCreate, so the initializer has finished before the base activity's
        // own setup starts.
        VideoEditInitializer.getInstance().initIfNeeded(applicationContext, true)
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    override fun onResume() {
        super.onResume()
        ResumeMonitor.getInstance().notifyResume()
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reached only on gaining focus, so the hasFocus passed here is always true.
            StatusBarHelper.applyTransparentStatusBar(this, hasFocus, fullScreen = true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EditTipGuide.resetGuideShowing()
    }

    override fun finish() {
        super.finish()
    }
}
