package com.lorvodex.capa.top.feat.capture

import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.capture.di.CaptureBuilder

/**
 * The capture page (camera and album entries); the capture component reads the entry's extras.
 */
class CaptureActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return CaptureBuilder(object : CaptureBuilder.CaptureDependency {}).build(parentViewGroup, this, intent.extras ?: Bundle())
    }
}
