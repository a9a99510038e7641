package com.lorvodex.capa.v2.feature.videotemplate.crop

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.capa.videotemplate.crop.CropEditBuilder

/**
 * The video template's crop page; its page is the crop-edit component.
 */
class VideoTemplateCropActivity : HostActivity() {
    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return CropEditBuilder(object : CropEditBuilder.CropEditDependency {}).build(parentViewGroup, this)
    }
}
